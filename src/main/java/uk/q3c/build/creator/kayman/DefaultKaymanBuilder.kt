package uk.q3c.build.creator.kayman

import java.io.File
import java.net.URI

import org.apache.commons.io.FileUtils

import uk.q3c.build.creator.ProjectBuilder

/**
 * Creates one [ProjectBuilder] for each element of a service or shared library, and runs them.
 *
 * @param templateFolder the folder into which the build templates are cached, and from which projects are built
 * @param gitLabRoot the GitLab root that remotes are built on, in place of [uk.q3c.build.creator.kayman.gitLabRoot]
 */
class DefaultKaymanBuilder(val templateFolder: File = File(FileUtils.getUserDirectory(), defaultKaymanTemplateFolder),
                           val gitLabRoot: String = uk.q3c.build.creator.kayman.gitLabRoot) : KaymanBuilder {

    override var projectCreators: List<ProjectBuilder> = listOf()
        private set

    override fun invoke() {
        projectCreators.forEach { it() }
    }

    override fun cacheKaymanBuildTemplates() {
        FileUtils.copyURLToFile(javaClass.getResource("/$defaultKaymanTemplateFolder/pom.xml"), File(templateFolder, "pom.xml"))
    }

    override fun generateKaymanService(service: KaymanService, projectRootDir: File, localCopyOnly: Boolean) {
        generate(service, projectRootDir, localCopyOnly)
    }

    override fun generateSharedLibrary(kaymanShared: KaymanShared, projectRootDir: File, localCopyOnly: Boolean) {
        generate(kaymanShared, projectRootDir, localCopyOnly)
    }

    private fun generate(group: KaymanServiceOrGroup<ServiceOrGroupElement>, projectRootDir: File, localCopyOnly: Boolean) {
        if (!templateFolder.exists()) {
            throw KaymanBuilderException("No build templates in $templateFolder: call cacheKaymanBuildTemplates() first")
        }
        projectCreators = group.elements.map { element ->
            val remote = if (localCopyOnly) null else
                URI(group.gitLabElementProjectURI(element).toString().replaceFirst(uk.q3c.build.creator.kayman.gitLabRoot, gitLabRoot) + ".git")
            ProjectBuilder(File(group.localProjectParentDir(projectRootDir), element.name), group.packageRoot(element),
                group.mavenCoordinates(element), templateFolder, remote)
        }
        invoke()
    }
}
