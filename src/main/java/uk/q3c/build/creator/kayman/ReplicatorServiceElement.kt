/*
 * A service's replicator element, which draws on another source service.
 */
package uk.q3c.build.creator.kayman

data class ReplicatorServiceElement(override val parent: KaymanService,
                                    val source: KaymanService) : ServiceElement {
    override val name: String
        get() {
            // Parent club-orders and source club-members give club-orders-replicator-club-members.
            return "${parent.serviceOrGroupName()}-${ServiceElementType.replicator}-${source.serviceOrGroupName()}"
        }
}
