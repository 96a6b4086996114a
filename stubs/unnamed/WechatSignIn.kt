// Stand-in for the WeChat sign-in SDK (sign-in services are not rebuilt): it asks nothing and hands
// back a one-time authorization code at once, which the app exchanges with its backend.
package unnamed

import android.app.Activity

object WechatSignIn {
    fun authorize(activity: Activity, onCode: (String) -> Unit) {
        onCode("code-" + System.nanoTime())
    }
}
