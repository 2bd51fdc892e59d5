package uk.q3c.build.creator.kayman

import java.io.File
import java.net.URI

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.text.WordUtils

/**
 * Applies naming conventions to a Kayman service or group.
 *
 * A name can consist of a single word excluding whitespace.
 *
 * @param provider the provider, whose host is used for package roots, Maven coordinates and the GitLab group path
 *
 * @param segment the segment the service or group belongs to
 *
 * @param serviceOrGroupScope the scope of the service or group, eg club, member, system
 *
 * @param name a service name
 *
 * @see ServiceOrGroupElement
 *
 */
open class KaymanServiceOrGroup<out T: ServiceOrGroupElement>(val provider: URI = URI("https://provider.example"),
                                                      val segment: Segment = Segment.core,
                                                      val serviceOrGroupScope: ServiceOrGroupScope = ServiceOrGroupScope.club,
                                                      name: String) {

    /**
     * The path used for this service, ie only the service name in lower case
     */
    val path : String

    /**
     * All elements of this service or group
     */
    val elements: MutableList<@UnsafeVariance T> = mutableListOf()
    /**
     * The setter is public and bypasses the init checks. Reassigning the name later does not
     * update path.
     */
    var name: String

    /**
     * a KaymanServiceOrGroup name: path is a lower case path segment, name is a capitalised path segment
     */
    init {
        // Validation runs on the raw value. path and the capitalised name come from the same
        // lower-cased text, so "boOKing" gives path "booking" and name "Booking".
        this.name = name
        if (this.name.isEmpty()) {
            throw NamingConventionException("A service name must not be empty")
        }
        if (StringUtils.containsWhitespace(this.name)) {
            throw NamingConventionException("A service name must be a single word with no whitespace")
        }
        path = this.name.toLowerCase()
        this.name = WordUtils.capitalize(path)
    }

    private fun providerReversedDomain(): String {
        // Example: host provider.example gives example.provider. A URI without a host makes this
        // throw, because host is then null.
        return provider.host.split(".").asReversed().joinToString(".")
    }

    private fun providerStub(): String {
        // Example: host provider.example gives provider.
        return provider.host.split(".")[0]
    }

    /**
     * The scoped name of this service or group, in the form scope-path
     */
    fun serviceOrGroupName() : String = "$serviceOrGroupScope-$path"

    fun gitLabGroupURI(): URI {
        return URI("$gitLabRoot/${groupPath()}")
    }

    /**
     * Returns the package root path for the given [element]
     */
    fun packageRoot(element: ServiceOrGroupElement) : String {
        // Dashes become dots so the result is a dotted package name. Example: element
        // club-booking-reactor-club-orders gives
        // example.provider.core.club.booking.reactor.club.orders.
        return "${providerReversedDomain()}.${segment(segment)}.${element.name}".replace("-", ".")
    }

    fun gitLabElementProjectURI(element: ServiceOrGroupElement) : URI{
        return URI("${gitLabGroupURI()}/${element.name}")
    }

    /**
     * This gives the same results as segment() for both current values. A new Segment value falls
     * through to its enum name here, while segment() stops compiling until it is handled.
     */
    private fun segmentName(segment: Segment): String {
        return when (segment) {
            Segment.contributed -> "kayman"
            else -> segment.name
        }
    }

    private fun segment(segment: Segment): String {
        return when (segment) {
            Segment.core -> Segment.core.name
            Segment.contributed -> "kayman"
        }
    }

    /**
     * The Maven coordinates (group:artifact) for [element], in the form reversed-provider-domain.segment:element-name
     */
    fun mavenCoordinates(element: ServiceOrGroupElement) : String
    {
        // Unlike packageRoot, dashes are kept. Example:
        // example.provider.core:club-booking-reactor-club-orders.
        return "${providerReversedDomain()}.${segmentName(segment)}:${element.name}"
    }

    fun reactors(): List<ReactorServiceElement> {
        return elements.filterIsInstance<ReactorServiceElement>()
    }

    fun replicators(): List<ReplicatorServiceElement> {
        return elements.filterIsInstance<ReplicatorServiceElement>()
    }

    /**
     * The GitLab group path, in the form provider-stub/segment/service-or-group-name
     */
    private fun groupPath() : String {
        // Example: provider/core/club-booking, or provider/kayman/club-booking for a contributed
        // segment.
        return "${providerStub()}/${segment(segment)}/${serviceOrGroupName()}"
    }

    /**
     * The directory under [rootDir] in which the projects of this service or group are created
     */
    fun localProjectParentDir(rootDir: File) : File {
        // The local layout mirrors the GitLab group path, for example
        // rootDir/provider/core/club-booking.
        return File(rootDir, groupPath())
    }

}
