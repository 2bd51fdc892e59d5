package uk.q3c.build.creator.kayman

/**
 * The sub scope of a [SharedGroupElement]: all, or one per [ServiceElementType].
 */
enum class SharedSubScope {all, ui, reactor, replicator}
