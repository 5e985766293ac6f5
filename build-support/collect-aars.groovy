// Collects an AndroidX graph for a Maven module: Maven puts no AAR on a class path, so this
// resolves the graph from POMs, keeps the highest version of each library (one version per
// family), and unpacks each AAR's classes and jars (or each plain jar) into the module's
// target/classes. AAR res folders and their packages go to target/aar-res for aapt.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.eclipse.aether.util.version.GenericVersionScheme
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def scheme = new GenericVersionScheme()
def target = new File(project.build.directory)
def classesDir = new File(project.build.outputDirectory)
def resDir = new File(target, 'aar-res')
def roots = project.properties['aar.roots'].trim().split(/\s+/) as List
def skip = (project.properties['aar.skip'] ?: '').trim().split(/\s+/).findAll { it } as List
// Artifacts that another module already unpacked (test graph on top of the main graph)
def providedList = project.properties['aar.provided']
def provided = providedList && new File(providedList).exists() ? new File(providedList).readLines().collect { it.split(':')[0..1].join(':') } as Set : [] as Set

def stamp = new File(target, 'artifacts.txt')
if (stamp.exists() && stamp.lastModified() > project.file.lastModified()) {
    log.info("AndroidX graph already unpacked in ${classesDir}")
    return
}

def skipped = { String g, String a -> skip.any { s -> "$g:$a" == s || g == s || "$g:$a".startsWith(s.replace('*', '')) && s.endsWith('*') } }
def family = { String g, String a ->
    if (g.startsWith('androidx.')) return g.toString()
    if (g == 'org.jetbrains.kotlinx' && a.startsWith('kotlinx-coroutines')) return 'coroutines'
    return "$g:$a".toString()
}
def fixVersion = { String g, String a, String v ->
    if (!v.startsWith('[') && !v.startsWith('(')) return v
    def range = system.resolveVersionRange(repoSession, new VersionRangeRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
    return range.highestVersion.toString()
}

def seen = [] as Set
def versions = [:]
def queue = new ArrayDeque(roots)
while (!queue.isEmpty()) {
    def (g, a, v) = queue.poll().split(':')
    if (skipped(g, a) || !seen.add("$g:$a:$v")) continue
    versions.computeIfAbsent("$g:$a".toString()) { [] as Set } << v
    def descriptor = system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
    descriptor.dependencies.each { d ->
        if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
        def art = d.artifact
        queue << "${art.groupId}:${art.artifactId}:${fixVersion(art.groupId, art.artifactId, art.version)}"
    }
}

// One version per family: the highest that the graph names anywhere in it.
def familyMax = [:]
versions.each { ga, vs ->
    def (g, a) = ga.split(':')
    vs.each { v ->
        def f = family(g, a)
        if (!familyMax[f] || scheme.parseVersion(v) > scheme.parseVersion(familyMax[f])) familyMax[f] = v
    }
}

def resolve = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (Exception ignored) { null }
}

classesDir.mkdirs()
resDir.mkdirs()
def services = [:]
def written = [] as Set
def packages = []
def unpack
unpack = { InputStream input, String origin ->
    def zip = new ZipInputStream(input)
    def entry
    while ((entry = zip.nextEntry) != null) {
        def name = entry.name
        if (entry.directory || name.startsWith('META-INF/') && (name.endsWith('.SF') || name.endsWith('.RSA') || name.endsWith('.DSA') || name == 'META-INF/MANIFEST.MF')) continue
        if (name.startsWith('META-INF/versions/')) continue
        if (name.startsWith('META-INF/services/')) {
            services.computeIfAbsent(name) { new LinkedHashSet() }.addAll(new String(zip.readAllBytes(), 'UTF-8').readLines().findAll { it.trim() })
            continue
        }
        if (!written.add(name)) {
            if (name.endsWith('.class')) log.warn("duplicate $name from $origin kept from its first jar")
            continue
        }
        def out = new File(classesDir, name)
        out.parentFile.mkdirs()
        out.withOutputStream { zip.transferTo(it) }
    }
}

def chosen = []
versions.keySet().sort().each { ga ->
    def (g, a) = ga.split(':')
    if (ga in provided) return
    def v = familyMax[family(g, a)]
    def aar = resolve(g, a, v, 'aar')
    // A family version that this library lacks falls back to its own highest; a POM-only
    // version (a multiplatform root) stays POM-only, or an old jar would shadow the new classes.
    if (aar == null && resolve(g, a, v, 'jar') == null && resolve(g, a, v, 'pom') == null) {
        v = versions[ga].max { scheme.parseVersion(it) }
        aar = resolve(g, a, v, 'aar')
    }
    if (aar != null) {
        chosen << "$ga:$v:aar"
        def zf = new ZipFile(aar)
        zf.entries().each { e ->
            if (e.name == 'classes.jar' || e.name.startsWith('libs/') && e.name.endsWith('.jar')) {
                unpack(zf.getInputStream(e), "$ga:$v")
            } else if (e.name.startsWith('res/') && !e.directory) {
                def out = new File(resDir, "$a/$e.name")
                out.parentFile.mkdirs()
                def text = zf.getInputStream(e).bytes
                if (e.name.endsWith('.xml')) {
                    // aapt v1 takes ids as items and knows no attribute above its framework's API
                    def xml = new String(text, 'UTF-8')
                        .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                        .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                        .replaceAll(/<item name="android:lStar">[^<]*<\/item>/, '')
                    text = xml.getBytes('UTF-8')
                }
                out.bytes = text
            } else if (e.name == 'AndroidManifest.xml') {
                def pkg = (zf.getInputStream(e).getText('UTF-8') =~ /package="([^"]+)"/)
                if (pkg.find()) packages << "${pkg.group(1)} $a"
            }
        }
        zf.close()
        return
    }
    def jar = resolve(g, a, v, 'jar')
    if (jar != null) {
        chosen << "$ga:$v:jar"
        jar.withInputStream { unpack(it, "$ga:$v") }
    } else {
        chosen << "$ga:$v:pom"
    }
}
services.each { name, lines ->
    def out = new File(classesDir, name)
    out.parentFile.mkdirs()
    out.text = lines.join('\n') + '\n'
}
new File(target, 'aar-packages.txt').text = packages.join('\n') + '\n'
stamp.text = chosen.join('\n') + '\n'
log.info("unpacked ${chosen.size()} artifacts into ${classesDir}")
