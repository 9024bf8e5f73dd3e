package gt.com.cs.lepegue

import gt.com.cs.lepegue.activities.DispatchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its launcher would, against the backend stand-in, saves a screenshot to
 * target/start.png and prints what the screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : Harness() {
    @Test
    fun start() {
        val activity = start(DispatchActivity::class.java)
        // The condition is always true, so nothing on screen is awaited here; any delay comes from
        // waitFor itself.
        waitFor { true }
        screenshot(activity, "target/start.png")
        println("Backend: ${server.url()}")
        println("Screen of ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")
    }
}
