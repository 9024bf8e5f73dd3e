/*
 * Receives an incoming link and stores its final path segment in the global gDeepCode. It then
 * always forwards to DispatchActivity, whether or not a link was present.
 */
package gt.com.cs.lepegue.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import gt.com.cs.lepegue.global.gDeepCode
import gt.com.cs.lepegue.global.gotoActivity

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        if (data != null) {
            // The code is the last path segment of the link
            val deeplink = data.toString()
            val array = deeplink.split("/")
            if (array.isNotEmpty()) {
                // A link ending in /join/ABC123 stores "ABC123"; a trailing slash stores an empty
                // string.
                gDeepCode = array[array.size - 1]
            }
        }

        gotoActivity(this, DispatchActivity::class.java)
    }
}
