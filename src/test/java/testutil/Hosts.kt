package testutil

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/** A plain activity, started and visible. */
fun hostActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Shows [fragment] in a plain activity. */
fun <F : Fragment> host(fragment: F): F {
    hostActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}
