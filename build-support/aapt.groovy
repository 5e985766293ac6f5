// Makes R for the app and its AndroidX libraries with Debian's aapt, the resources package that
// Robolectric loads, BuildConfig, and the test config that points Robolectric at both.
def base = project.basedir
def target = new File(project.build.directory)
def gen = new File(target, 'generated-sources/r')
def aarRes = new File(base, '../androidx-deps/target/aar-res').canonicalFile
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')
def pkg = project.properties['app.package']

def libraries = new File(aarRes.parentFile, 'aar-packages.txt').readLines().findAll { it.trim() }.collect { it.split(' ') }
def withRes = libraries.findAll { new File(aarRes, "${it[1]}/res").isDirectory() }
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--min-sdk-version', '21', '--target-sdk-version', '35',
               '-M', manifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-S', new File(base, 'src/main/res').path]
withRes.each { command += ['-S', new File(aarRes, "${it[1]}/res").path] }
command += ['-J', gen.path, '-F', apk.path, '--extra-packages', withRes.collect { it[0] }.unique().join(':')]
gen.mkdirs()
def process = new ProcessBuilder(command).redirectErrorStream(true).start()
def output = process.inputStream.text
if (process.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$output")

def buildConfig = new File(gen, pkg.replace('.', '/') + '/BuildConfig.java')
buildConfig.parentFile.mkdirs()
buildConfig.text = """package $pkg;

public final class BuildConfig {
    public static final String APPLICATION_ID = "$pkg";
    public static final int VERSION_CODE = ${project.properties['app.versionCode']};
    public static final String VERSION_NAME = "${project.properties['app.versionName']}";
    public static final String BASE_URL = "${project.properties['kds.baseUrl']}";
    public static final String ANON_KEY = "${project.properties['kds.anonKey']}";
}
"""

def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.canonicalPath}\nandroid_resource_apk=${apk.canonicalPath}\nandroid_custom_package=$pkg\n"
