package uk.q3c.build.creator.kayman

/**
 * A [KaymanService] may have any number of service elements.
 */
interface ServiceElement : ServiceOrGroupElement {
    /**
     * Reactor and replicator element names begin with this service's scoped name.
     */
    val parent: KaymanService
}
