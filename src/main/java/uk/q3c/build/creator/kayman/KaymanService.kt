/*
 * Models a Kayman service as a scoped, named group of service elements. UI, reactor and replicator
 * elements are appended through chainable add methods that return this service.
 */
package uk.q3c.build.creator.kayman

import java.net.URI

/**
 * See [KaymanServiceOrGroup]
 */
class KaymanService(provider: URI = URI("https://provider.example"),
                    segment : Segment = Segment.core,
                    scope: ServiceOrGroupScope = ServiceOrGroupScope.club,
                    name: String) :
    KaymanServiceOrGroup<ServiceElement>(provider, segment, scope, name) {
    private val applicationDomain = "https://apps.example"

    init {
        // Contributed services must name their own provider, so the default provider URI is
        // rejected.
        if (segment == Segment.contributed && provider == URI("https://provider.example")) {
            throw NamingConventionException("A contributed service must specify a provider domain")
        }
    }

    /**
     * A convenience method to return the user interface element of this service.
     */
    fun uiElement(): UIServiceElement {
        // Throws NoSuchElementException if addUIElement was never called.
        return elements.first { it is UIServiceElement } as UIServiceElement
    }

    /**
     * @return the application URI for this Kayman service, in the form applicationDomain/app/scope-service-or-group-name
     */
    fun serviceApplicationURI(): URI {
        // A service named Orders in club scope gives applicationDomain/app/club-orders.
        return URI("$applicationDomain/app/${serviceOrGroupName()}")
    }

    /**
     * Each call appends, so repeating a call adds a duplicate element.
     */
    fun addReplicatorElement(source: KaymanService): KaymanService {
        elements.add(ReplicatorServiceElement(this, source))
        return this
    }

    fun addReactorElement(source: KaymanService): KaymanService {
        elements.add(ReactorServiceElement(this, source))
        return this
    }

    fun addUIElement(): KaymanService {
        elements.add(UIServiceElement(this))
        return this
    }
}
