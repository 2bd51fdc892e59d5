/*
 * Stand-in for GitLab, which cannot be reached here: a git server on this machine that creates a bare
 * repository under a base folder the first time a path is pushed to, as GitLab does for a new project.
 * Run it with: mvn -q test-compile exec:java@gitlab-stand-in -Dexec.args="BASE_FOLDER PORT"
 */
package uk.q3c.build.creator.stubs

import java.io.File
import java.net.InetSocketAddress

import org.eclipse.jgit.api.Git
import org.eclipse.jgit.storage.file.FileRepositoryBuilder
import org.eclipse.jgit.transport.Daemon
import org.eclipse.jgit.transport.DaemonClient
import org.eclipse.jgit.transport.resolver.RepositoryResolver

fun startGitLabStandIn(baseDir: File, port: Int): Daemon {
    val daemon = Daemon(InetSocketAddress("localhost", port))
    daemon.getService("git-receive-pack").apply {
        isEnabled = true
        isOverridable = false
    }
    daemon.setRepositoryResolver(RepositoryResolver<DaemonClient> { _, name ->
        val gitDir = File(baseDir, name)
        if (!gitDir.exists()) Git.init().setBare(true).setDirectory(gitDir).call().close()
        FileRepositoryBuilder().setGitDir(gitDir).setMustExist(true).build()
    })
    daemon.start()
    return daemon
}

fun main(args: Array<String>) {
    startGitLabStandIn(File(args[0]), args[1].toInt())
    println("GitLab stand-in serving ${File(args[0]).absolutePath} on git://localhost:${args[1]}")
}
