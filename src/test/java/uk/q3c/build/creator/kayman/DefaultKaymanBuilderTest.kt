/*
 * Runs DefaultKaymanBuilder end to end in a fresh temporary folder per test, caching templates
 * into tempDir/templates and generating projects under tempDir/git. The push test replaces the
 * GitLab root with a local git daemon, so remotes resolve to bare repositories under
 * tempDir/gitlab.
 */
package uk.q3c.build.creator.kayman

import java.io.File
import java.net.ServerSocket

import org.eclipse.jgit.api.Git
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

import uk.q3c.build.creator.stubs.startGitLabStandIn

class DefaultKaymanBuilderTest {
    @TempDir
    lateinit var tempDir: File

    /**
     * Two elements, a UI and a reactor on orders, so each generation yields two projects.
     */
    private val booking = KaymanService(name = "booking").addUIElement().addReactorElement(KaymanService(name = "orders"))

    /**
     * Takes a GitLab root so the push test can point remotes at the local daemon.
     */
    private fun cachedBuilder(gitLabRoot: String = uk.q3c.build.creator.kayman.gitLabRoot): DefaultKaymanBuilder {
        val builder = DefaultKaymanBuilder(File(tempDir, "templates"), gitLabRoot)
        builder.cacheKaymanBuildTemplates()
        return builder
    }

    @Test
    fun cachingPutsTemplatesIntoTemplateFolder() {
        cachedBuilder()
        assertTrue(File(tempDir, "templates/pom.xml").readText().contains("<artifactId>@artifact@</artifactId>"))
    }

    @Test
    fun generateServiceLocalCopyOnly() {
        cachedBuilder().generateKaymanService(booking, File(tempDir, "git"), localCopyOnly = true)
        val parent = File(tempDir, "git/provider/core/club-booking")
        // The reactor folder carries the target service's group name, club-orders.
        assertEquals(setOf("club-booking-ui", "club-booking-reactor-club-orders"), parent.list()!!.toSet())
        val ui = File(parent, "club-booking-ui")
        val pom = File(ui, "pom.xml").readText()
        assertTrue(pom.contains("<groupId>example.provider.core</groupId>"))
        assertTrue(pom.contains("<artifactId>club-booking-ui</artifactId>"))
        assertTrue(File(ui, "src/main/java/example/provider/core/club/booking/ui").isDirectory)
        assertTrue(File(ui, "src/test/java/example/provider/core/club/booking/ui").isDirectory)
        // ProjectBuilder stages everything and commits once, and local copy only adds no origin
        // remote.
        Git.open(ui).use { git ->
            assertEquals(1, git.log().call().count())
            assertTrue(git.remoteList().call().isEmpty())
        }
    }

    @Test
    fun generateServicePushesToRemote() {
        // Binding port 0 lets the system pick a free port, which is released at once for the
        // daemon to bind.
        val port = ServerSocket(0).use { it.localPort }
        val gitLab = File(tempDir, "gitlab")
        val daemon = startGitLabStandIn(gitLab, port)
        try {
            cachedBuilder("git://localhost:$port").generateKaymanService(booking, File(tempDir, "git"))
        } finally {
            daemon.stop()
        }
        val local = Git.open(File(tempDir, "git/provider/core/club-booking/club-booking-ui"))
        // The daemon creates this bare repository on first push, under its base folder at the path
        // of the remote URI.
        val remote = Git.open(File(gitLab, "provider/core/club-booking/club-booking-ui.git"))
        assertEquals(local.repository.resolve("HEAD"), remote.repository.resolve(local.repository.fullBranch))
    }

    @Test
    fun generateSharedLibrary() {
        cachedBuilder().generateSharedLibrary(KaymanShared(sharedScope = SharedScope.club).addElement(), File(tempDir, "git"), true)
        assertTrue(File(tempDir, "git/provider/core/shared-club/shared-club-all/pom.xml").exists())
    }

    @Test
    fun invokeRunsProjectCreatorsAgain() {
        val builder = cachedBuilder()
        builder.generateKaymanService(booking, File(tempDir, "git"), true)
        val ui = File(tempDir, "git/provider/core/club-booking/club-booking-ui")
        // Deleting a generated project and invoking the builder reruns the ProjectBuilders kept
        // from the last generation.
        ui.deleteRecursively()
        builder()
        assertTrue(File(ui, "pom.xml").exists())
    }

    @Test
    fun generateBeforeCachingThrows() {
        // Without caching, the template folder is absent, so generation throws before any project
        // is built.
        assertThrows<KaymanBuilderException> {
            DefaultKaymanBuilder(File(tempDir, "templates")).generateKaymanService(booking, File(tempDir, "git"), true)
        }
    }
}
