package soloader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts a directory of native libraries in front of a class loader's library search path, so that
 * System.loadLibrary finds a downloaded or debug build of a library first (API 23 and later:
 * BaseDexClassLoader.pathList's nativeLibraryDirectories and nativeLibraryPathElements).
 */
public final class NativeLibraryPathInstaller {
    private NativeLibraryPathInstaller() {
    }

    static void b(ClassLoader classLoader, File folder) throws Exception {
        if (folder == null || !folder.isDirectory()) {
            throw new IllegalArgumentException("not a directory: " + folder);
        }
        Object pathList = field(classLoader, "pathList").get(classLoader);
        Field dirsField = field(pathList, "nativeLibraryDirectories");
        @SuppressWarnings("unchecked")
        List<File> dirs = new ArrayList<>((List<File>) dirsField.get(pathList));
        dirs.remove(folder);
        dirs.add(0, folder);
        dirsField.set(pathList, dirs);
        @SuppressWarnings("unchecked")
        List<File> systemDirs = (List<File>) field(pathList, "systemNativeLibraryDirectories").get(pathList);
        List<File> all = new ArrayList<>(dirs);
        if (systemDirs != null) {
            all.addAll(systemDirs);
        }
        Method make = pathList.getClass().getDeclaredMethod("makePathElements", List.class);
        make.setAccessible(true);
        Object elements = make.invoke(null, all);
        field(pathList, "nativeLibraryPathElements").set(pathList, elements);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
