package app.kds

import backend.StandInBackend
import org.junit.Test

/** Serves the backend stand-in on BuildConfig's port for -Dkds.serveSeconds (README). */
class RunBackend {
    @Test
    fun serve() {
        val backend = StandInBackend().start()
        println("Backend stand-in on ${app.vuelvemas.kds.BuildConfig.BASE_URL}")
        Thread.sleep(System.getProperty("kds.serveSeconds", "600").toLong() * 1000)
        backend.stop()
    }
}
