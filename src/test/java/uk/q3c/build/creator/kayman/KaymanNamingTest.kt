/*
 * Pins the Kayman naming conventions by their results: normalised names, group names, URIs, local
 * folders, package roots and Maven coordinates, for default arguments and for one contributed
 * service on another base URI.
 */
package uk.q3c.build.creator.kayman

import java.io.File
import java.net.URI

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class KaymanNamingTest {

    @Test
    fun serviceNames() {
        // From boOKing the path is lower cased to booking and the name capitalised to Booking.
        val service = KaymanService(name = "boOKing")
        assertEquals("booking", service.path)
        assertEquals("Booking", service.name)
        // With default arguments the group name is prefixed club, and the local parent folder
        // mirrors the GitLab group path.
        assertEquals("club-booking", service.serviceOrGroupName())
        assertEquals(URI("https://apps.example/app/club-booking"), service.serviceApplicationURI())
        assertEquals(URI("https://gitlab.com/provider/core/club-booking"), service.gitLabGroupURI())
        assertEquals(File("root/provider/core/club-booking"), service.localProjectParentDir(File("root")))
    }

    @Test
    fun namingRulesThrow() {
        // Empty names and names with spaces are rejected; a contributed service is rejected on the
        // default base URI but accepted on another.
        assertThrows<NamingConventionException> { KaymanService(name = "") }
        assertThrows<NamingConventionException> { KaymanService(name = "club booking") }
        assertThrows<NamingConventionException> { KaymanService(segment = Segment.contributed, name = "chat") }
        KaymanService(URI("https://other.example"), Segment.contributed, name = "chat")
    }

    @Test
    fun serviceElements() {
        val orders = KaymanService(name = "orders")
        val booking = KaymanService(name = "booking").addUIElement().addReactorElement(orders).addReplicatorElement(orders)
        assertEquals("club-booking-ui", booking.uiElement().name)
        assertEquals(listOf("club-booking-reactor-club-orders"), booking.reactors().map { it.name })
        assertEquals(listOf("club-booking-replicator-club-orders"), booking.replicators().map { it.name })
        // orders has no UI element, so uiElement() throws rather than returning null.
        assertThrows<NoSuchElementException> { orders.uiElement() }

        val reactor = booking.reactors()[0]
        // Element names become package segments by turning dashes into dots under the base
        // package.
        assertEquals("example.provider.core.club.booking.reactor.club.orders", booking.packageRoot(reactor))
        assertEquals("example.provider.core:club-booking-reactor-club-orders", booking.mavenCoordinates(reactor))
        assertEquals(URI("https://gitlab.com/provider/core/club-booking/club-booking-reactor-club-orders"),
            booking.gitLabElementProjectURI(reactor))

        val chat = KaymanService(URI("https://other.example"), Segment.contributed, name = "chat").addUIElement()
        val ui = chat.uiElement()
        // The contributed segment on the other base URI puts other.kayman in place of
        // provider.core in package, coordinates and GitLab path.
        assertEquals("example.other.kayman.club.chat.ui", chat.packageRoot(ui))
        assertEquals("example.other.kayman:club-chat-ui", chat.mavenCoordinates(ui))
        assertEquals(URI("https://gitlab.com/other/kayman/club-chat/club-chat-ui"), chat.gitLabElementProjectURI(ui))
    }

    @Test
    fun sharedLibraryGroup() {
        // addElement() without an argument gives the all sub scope, and the package root puts
        // shared before the scope.
        val shared = KaymanShared(sharedScope = SharedScope.club).addElement()
        val element = shared.elements[0]
        assertEquals("shared-club", shared.serviceOrGroupName())
        assertEquals("shared-club-all", element.name)
        assertEquals("example.provider.core.shared.club.all", shared.packageRoot(element))
    }
}
