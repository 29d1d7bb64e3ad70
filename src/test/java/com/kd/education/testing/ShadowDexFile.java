/*
 * Makes every DexFile list the classes found on the JVM class path, so code that scans its own apk
 * for classes finds them under Robolectric. classNames() builds the list on first use and shares
 * it with every DexFile instance. scan() walks each class path entry through addEntry, which reads
 * directories and jars and follows a jar manifest's Class-Path. add() turns each entry path into a
 * dotted class name. LinkedHashSets drop repeats and keep names in first-seen order.
 */
package com.kd.education.testing;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device, DexFile lists the classes of the installed apk. Under Robolectric there is no dex:
 * the "apk" is the JVM class path, so entries() lists the classes found there. Code that scans its
 * own apk (ARouter's ClassUtils.getFileNameByPackageName, which finds the generated
 * com.alibaba.android.arouter.routes.* tables) then runs unchanged.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Shared by every shadowed DexFile. It is volatile so a thread that reads it without the lock
     * sees either null or the fully built list.
     */
    private static volatile List<String> classNames;

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    /**
     * The unlocked read lets later calls skip the lock. The second null check, under the lock,
     * keeps two first callers from scanning twice. The list is wrapped unmodifiable because every
     * caller gets the same instance.
     */
    static List<String> classNames() {
        List<String> names = classNames;
        if (names == null) {
            synchronized (ShadowDexFile.class) {
                if (classNames == null) classNames = Collections.unmodifiableList(scan());
                names = classNames;
            }
        }
        return names;
    }

    private static List<String> scan() {
        Set<String> out = new LinkedHashSet<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
            // Splitting a path with a trailing or doubled separator yields empty strings; skipping
            // them avoids new File(""), which would stand for the working directory.
            if (!e.isEmpty()) addEntry(new File(e), out, seen);
        }
        return new ArrayList<>(out);
    }

    private static void addEntry(File f, Set<String> out, Set<String> seen) {
        // A manifest Class-Path that names an entry already visited, or a jar that names its own
        // parent back, is not walked again, so cycles end.
        if (!seen.add(f.getAbsolutePath())) return;
        if (f.isDirectory()) {
            Path root = f.toPath();
            try (Stream<Path> s = Files.walk(root)) {
                // Relativizing turns root/com/kd/A.class into com/kd/A.class. The platform
                // separator becomes '/', so add() treats directory and jar names alike. A
                // directory that cannot be walked is skipped.
                s.filter(p -> p.toString().endsWith(".class"))
                        .forEach(p -> add(root.relativize(p).toString().replace(File.separatorChar, '/'), out));
            } catch (IOException ignored) {
            }
        } else if (f.isFile() && f.getName().endsWith(".jar")) {
            try (ZipFile z = new ZipFile(f)) {
                for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                    add(en.nextElement().getName(), out);
                }
            } catch (IOException ignored) {
            }
            // a manifest-only jar (surefire's booter) names the real class path in Class-Path
            try (JarFile j = new JarFile(f)) {
                Manifest m = j.getManifest();
                String cp = m == null ? null : m.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (cp != null) {
                    for (String u : cp.trim().split("\\s+")) {
                        try {
                            // File(URI) accepts only absolute file: URIs. A relative or non-file
                            // entry throws, is caught, and is skipped.
                            addEntry(new File(new java.net.URI(u)), out, seen);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static void add(String entry, Set<String> out) {
        // For example, com/kd/A$B.class becomes com.kd.A$B. Entries under META-INF/ and
        // module-info.class are left out.
        if (entry.endsWith(".class") && !entry.startsWith("META-INF/") && !entry.endsWith("module-info.class")) {
            out.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
