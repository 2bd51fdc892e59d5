package uk.q3c.build.creator

import java.io.File
import java.net.URI

import org.apache.commons.io.FileUtils
import org.eclipse.jgit.api.Git
import org.eclipse.jgit.transport.URIish

/**
 * Creates one project: its build files from the cached templates, its package folders, and a git repository,
 * pushed to [remote] unless that is null (a local copy only).
 *
 * @param projectDir the project folder
 * @param packageRoot the package root, eg example.provider.core.club.booking.ui
 * @param mavenCoordinates group:artifact, as [uk.q3c.build.creator.kayman.KaymanServiceOrGroup.mavenCoordinates] gives them
 * @param templateDir the folder of cached build templates, in which @group@ and @artifact@ are placeholders
 * @param remote the URI of the project's remote, or null when only a local copy is wanted
 */
class ProjectBuilder(val projectDir: File,
                     val packageRoot: String,
                     val mavenCoordinates: String,
                     val templateDir: File,
                     val remote: URI?) {

    operator fun invoke() {
        val (group, artifact) = mavenCoordinates.split(":")
        templateDir.walkTopDown().filter { it.isFile }.forEach {
            val text = it.readText().replace("@group@", group).replace("@artifact@", artifact)
            FileUtils.writeStringToFile(File(projectDir, it.relativeTo(templateDir).path), text, Charsets.UTF_8)
        }
        val packagePath = packageRoot.replace(".", "/")
        File(projectDir, "src/main/java/$packagePath").mkdirs()
        File(projectDir, "src/test/java/$packagePath").mkdirs()
        Git.init().setDirectory(projectDir).call().use { git ->
            git.add().addFilepattern(".").call()
            git.commit().setMessage("Created $mavenCoordinates").call()
            if (remote != null) {
                git.remoteAdd().setName("origin").setUri(URIish(remote.toString())).call()
                git.push().setRemote("origin").setPushAll().call()
            }
        }
    }
}
