/*
 * A source-retained annotation with an empty companion object and an empty nested Parser class.
 */
package com.cyvira.common.widgets.zoomableImageView

@Retention(AnnotationRetention.SOURCE)
annotation class AutoResetMode {
    companion object

    class Parser
}
