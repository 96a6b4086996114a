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

/** The view under [root] that shows [text]. */
fun android.view.View.withText(text: String): android.view.View =
    if (this is android.widget.TextView && this.text.toString() == text) this
    else (this as android.view.ViewGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }
            .filter { it is android.view.ViewGroup || it is android.widget.TextView }
            .firstNotNullOf { runCatching { it.withText(text) }.getOrNull() }
    }
