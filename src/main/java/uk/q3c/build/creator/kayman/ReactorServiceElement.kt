/*
 * A service's reactor element, named after its parent and source services.
 */
package uk.q3c.build.creator.kayman

data class ReactorServiceElement(override val parent: KaymanService, val source: KaymanService) :
    ServiceElement {
    override val name: String
        get(){
            // For example, it gives club-orders-reactor-club-members.
            return "${parent.serviceOrGroupName()}-${ServiceElementType.reactor}-${source.serviceOrGroupName()}"
        }
}
