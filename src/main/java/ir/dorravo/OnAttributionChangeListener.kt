/*
 * Receives an AttributionData; registered through setOnAttributionChangedListener.
 */
package ir.dorravo

interface OnAttributionChangeListener {
    fun onAttributionChanged(attributionData: AttributionData)
}
