/*
 * Names a service's UI element by suffixing its parent's service or group name with ui.
 */
package uk.q3c.build.creator.kayman

data class UIServiceElement(override val parent: KaymanService) : ServiceElement {
    override val name: String
        get() {
            // Example: parent club-booking gives club-booking-ui.
            return "${parent.serviceOrGroupName()}-${ServiceElementType.ui}"
        }
}
