package uk.q3c.build.creator.kayman

/**
 * A Kayman shared library group, named after its [SharedScope] and always in the [ServiceOrGroupScope.shared] scope.
 *
 * @param segment could be core or any other suitable category
 *
 * @param sharedScope provides the name of the group
 *
 * @see [KaymanServiceOrGroup]
 */
class KaymanShared(segment: Segment = Segment.core,
                   sharedScope: SharedScope)
    : KaymanServiceOrGroup<SharedGroupElement>(segment = segment,serviceOrGroupScope =  ServiceOrGroupScope.shared, name = sharedScope.name) {


    /**
     * The provider is never passed, so shared groups always use the default provider. Returns this
     * for chaining.
     */
    fun addElement(sharedSubScope: SharedSubScope = SharedSubScope.all): KaymanShared {
        elements.add(SharedGroupElement(this, sharedSubScope))
        return this
    }
}
