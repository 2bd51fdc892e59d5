package uk.q3c.build.creator.kayman

import java.io.File

import org.apache.commons.io.FileUtils

import uk.q3c.build.creator.ProjectBuilder

/**
 * Creates project structures for Kayman services and shared libraries. Both generate methods
 * default the root to a "git" folder in the user's home directory.
 */
interface KaymanBuilder {
    val projectCreators: List<ProjectBuilder>

    operator fun invoke()

    /**
     * Caches the Kayman build templates.
     */
    fun cacheKaymanBuildTemplates()
    /**
     * Generates the projects for a [KaymanService].
     * @param service the [KaymanService] to be generated to a project structure.
     * @param projectRootDir the root directory under which the projects are generated
     */
    fun generateKaymanService(service: KaymanService, projectRootDir: File = File(FileUtils.getUserDirectory(), "git"), localCopyOnly: Boolean = false)

    /**
     * Generates a shared library.
     * @param kaymanShared the details of the shared library to generate
     * @param projectRootDir the root directory under which the project is generated
     */
    fun generateSharedLibrary(kaymanShared: KaymanShared, projectRootDir: File = File(FileUtils.getUserDirectory(), "git"), localCopyOnly: Boolean = false)

}

const val defaultKaymanTemplateFolder: String = "kayman-build-templates"
