package uk.q3c.build.creator.kayman

/**
 * A [KaymanServiceOrGroup] may have any number of member elements.
 */
interface ServiceOrGroupElement {
    /**
     * Used as the last part of package roots, Maven artifact IDs and GitLab project URIs.
     */
    val name: String
}
