/*
 * Example: generates a club service and a shared library under a root folder, pushed to a GitLab root
 * when one is given, else as local copies only.
 * Run it with: mvn -q test-compile exec:java@example -Dexec.args="ROOT_FOLDER [GITLAB_ROOT]"
 */
package uk.q3c.build.creator.kayman.example

import java.io.File

import uk.q3c.build.creator.kayman.*

fun main(args: Array<String>) {
    val root = File(args[0])
    val builder = DefaultKaymanBuilder(File(root, defaultKaymanTemplateFolder), args.getOrElse(1) { gitLabRoot })
    val localCopyOnly = args.size < 2
    builder.cacheKaymanBuildTemplates()
    val orders = KaymanService(name = "orders")
    builder.generateKaymanService(KaymanService(name = "booking").addUIElement().addReactorElement(orders)
        .addReplicatorElement(orders), root, localCopyOnly)
    builder.projectCreators.forEach { println(it.projectDir) }
    builder.generateSharedLibrary(KaymanShared(sharedScope = SharedScope.club).addElement(SharedSubScope.all), root, localCopyOnly)
    builder.projectCreators.forEach { println(it.projectDir) }
}
