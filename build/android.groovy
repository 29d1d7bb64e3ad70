// Android part of the Maven build (adapted from the build tried on these machines), run by gmavenplus in generate-sources.
// 1. every resolved dependency of type aar is (if it still uses the old support library) jetified,
//    then unpacked to target/aar/<groupId>_<artifactId>/;
// 2. its classes.jar and libs/*.jar are unpacked into target/classes (scope test: target/test-classes),
//    which puts them on the compile and test class path;
// 3. aapt (v1, Debian) compiles app + library res/ together into R.java files (app package and every
//    library package that has an R.txt with symbols) and one resource apk;
// 4. target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
//    resource apk, the manifest and the app package are.
import groovy.xml.XmlSlurper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

File basedir = project.basedir
File target = new File(project.build.directory)
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File aarRoot = new File(target, 'aar')
File jetifiedRoot = new File(target, 'jetified')
File genR = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
// stand-ins of the libraries no registry serves (README): their code is compiled with the app,
// their res/ goes through aapt after the app's; the replacement server is compiled with the tests
File stubsJava = new File(basedir, 'stubs/android/java')
File stubsRes = new File(basedir, 'stubs/android/res')
File serverJava = new File(basedir, 'stubs/server/java')
String frameworkRes = project.properties['android.frameworkRes']
String aapt = project.properties['android.aapt']

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            if (e.isDirectory()) return
            File out = new File(dest, e.name)
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

// Does the AAR still reference the pre-AndroidX support library (classes, layouts, manifest)?
def usesSupportLib = { File aar ->
    boolean found = false
    byte[] needle = 'android/support/'.bytes
    byte[] needleDots = 'android.support.'.bytes
    def contains = { byte[] hay, byte[] n ->
        outer:
        for (int i = 0; i <= hay.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (hay[i + j] != n[j]) continue outer
            return true
        }
        false
    }
    new ZipFile(aar).withCloseable { zf ->
        for (ZipEntry e : zf.entries()) {
            if (found) break
            if (e.name == 'classes.jar') {
                new ZipInputStream(zf.getInputStream(e)).withCloseable { zis ->
                    ZipEntry ce
                    while (!found && (ce = zis.nextEntry) != null) {
                        if (ce.name.endsWith('.class') && !ce.name.startsWith('android/support/')) {
                            found = contains(zis.readAllBytes(), needle)
                        }
                    }
                }
            } else if (e.name.endsWith('.xml')) {
                // binary-safe: res xml in an AAR is plain text
                found = contains(zf.getInputStream(e).bytes, needleDots)
            }
        }
    }
    found
}

// Jetifier through its processor API (jetifier-processor from the plugin's dependencies).
def jetify = { File aar, File out ->
    def config = ConfigParser.INSTANCE.loadDefaultConfig()
    // createProcessor3$default: mask 126 = keep defaults for every argument after config
    def companion = Processor.getField('Companion').get(null)
    def factory = companion.getClass().methods.find { it.name == 'createProcessor3$default' }
    Processor processor = factory.invoke(null, companion, config, false, false, false, false, false, null, 126, null)
    out.parentFile.mkdirs()
    processor.transform2([new FileMapping(aar, out)] as Set, true, false)
}

// aapt v1 knows only part of the XML that aapt2-built libraries ship; rewrite what it can't read
// the way AGP's resource merger writes merged values: <id name="x"/> -> <item type="id" name="x"/>
def aaptV1Compat = { File res ->
    res.eachDirMatch(~/values.*/) { File vdir ->
        vdir.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            String u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
}

aarRoot.deleteDir(); aarRoot.mkdirs()
genR.deleteDir(); genR.mkdirs()
classesDir.mkdirs(); testClassesDir.mkdirs()

// project.artifacts keeps Maven's resolution order (direct dependencies first, breadth-first),
// which is the order of resource precedence after the app's own res.
def aars = project.artifacts.findAll { it.type == 'aar' }
def mainPackages = []   // library packages that need an R class
def resDirs = []
aars.each { a ->
    File aarFile = a.file
    boolean androidx = a.groupId.startsWith('androidx.')
    if (!androidx && a.scope != 'test' && usesSupportLib(aarFile)) {
        File jet = new File(jetifiedRoot, "${a.groupId}_${a.artifactId}-${a.version}.aar")
        log.info("jetifying ${a.groupId}:${a.artifactId}:${a.version}")
        jetify(aarFile, jet)
        aarFile = jet
    }
    File dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    unzip(aarFile, dir)
    boolean test = a.scope == 'test'
    File dest = test ? testClassesDir : classesDir
    File cj = new File(dir, 'classes.jar')
    if (cj.file) unzip(cj, dest)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { unzip(it, dest) }
    if (test) return
    File res = new File(dir, 'res')
    if (res.directory && res.list().length > 0) {
        aaptV1Compat(res)
        resDirs << res
    }
    File rtxt = new File(dir, 'R.txt')
    if (rtxt.file && rtxt.length() > 0) {
        def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
        if (pkg && !mainPackages.contains(pkg)) mainPackages << pkg
    }
}

String appPackage = new XmlSlurper().parse(manifest).@package.text()
mainPackages.remove(appPackage)

def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes, '-J', genR.path, '-F', apk.path]
if (mainPackages) cmd += ['--extra-packages', mainPackages.join(':')]
cmd += ['-S', appRes.path]
if (stubsRes.directory) cmd += ['-S', stubsRes.path]
resDirs.each { cmd += ['-S', it.path] }
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
log.info("aapt: ${resDirs.size()} library res dirs, R classes for ${mainPackages.size()} library packages")
def proc = cmd.execute()
def sout = new StringBuffer(), serr = new StringBuffer()
proc.consumeProcessOutput(sout, serr)
int rc = proc.waitFor()
new File(target, 'aapt.log').text = sout.toString() + serr.toString()
if (rc != 0) {
    throw new RuntimeException("aapt failed (exit ${rc}), see target/aapt.log:\n" + serr.toString().readLines().take(40).join('\n'))
}

// Robolectric's binary-resources build-system API. 4.18.1 reads exactly these three keys
// (DefaultManifestFactory).
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_resource_apk'] = apk.absolutePath
props['android_merged_manifest'] = manifest.absolutePath
props['android_custom_package'] = appPackage
cfg.withWriter { props.store(it, 'written by build/android.groovy') }

project.addCompileSourceRoot(genR.path)
project.addCompileSourceRoot(stubsJava.path)
project.addTestCompileSourceRoot(serverJava.path)
