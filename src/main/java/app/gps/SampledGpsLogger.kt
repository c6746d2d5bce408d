package app.gps

import P8.e_2
import android.content.Context
import android.os.Bundle
import logging.GpsLogger

class SampledGpsLogger(
    context: Context
) {
    private val logger = GpsLogger(context)

    companion object {
        private val SMP_EVENT_NAME_SAMPLE = 0.0001

        // Drawn once per process, so only a small share of runs forwards GPS events
        @JvmField
        val sampled = SMP_EVENT_NAME_SAMPLE >= e_2.b.e().nextDouble()
    }

    fun logGpsBundle(bundle: Bundle?, tag: String?) {
        // Forwards only when this process was sampled and the tag starts with "gps"; a null tag
        // never logs.
        if (sampled && tag?.startsWith("gps") == true) {
            logger.log(bundle, tag)
        }
    }
}
