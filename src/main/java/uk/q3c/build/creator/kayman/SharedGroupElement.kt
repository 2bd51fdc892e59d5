package uk.q3c.build.creator.kayman

data class SharedGroupElement(override val parent: KaymanShared, val sharedSubScope: SharedSubScope) : SharedElement {
    override val name: String
        get() {
            // Example: parent shared-club and sub scope all give shared-club-all.
            return "${parent.serviceOrGroupName()}-$sharedSubScope"
        }
}
