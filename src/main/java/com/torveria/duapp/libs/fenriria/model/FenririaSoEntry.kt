/*
 * Describes a native library entry that picks its url, md5, size, preload priority and install
 * directory by the active ABI, then loads the library into the process. On install, when logging
 * is off and this is the first library, the install directory is added to the app class loader
 * under a lock on ClassLoaderInjector. Next the file name is checked, stripped to its bare name
 * and passed to System.loadLibrary unless it is download-only. Success adds the id to the cached
 * entries and returns null. A failure returns the message, may switch the stored ABI and is
 * reported as a track event.
 */
package com.torveria.duapp.libs.fenriria.model

import android.app.Application
import android.os.Parcelable

import com.torveria.duapp.libs.fenriria.track.ModuleId

import fenriria.FenririaConfigLoader
import fenriria.FenririaState

import app.patch.classloader.ClassLoaderInjector

import app.report.FenririaTrack
import app.report.FenririaTrackData

import java.io.File

import app.reflect.Logger2
import app.reflect.SharedPrefsWriter

import kotlinx.parcelize.Parcelize

@Parcelize
class FenririaSoEntry : FenririaEntry(),
	Parcelable {

	init {
		type = "so"
		isZip = 1
	}

	/**
	 * Set to true by createDirectInstallFromLocal.
	 */
	var isLocal: Boolean = false

	// The url, md5, size and priority of the 32-bit variant are used when the 64-bit ABI is not active
	override fun getUrl(): String = if (FenririaState.is64Bit) {
		super.getUrl()
	} else {
		this.url_32 ?: ""
	}

	override fun getMd5(): String = if (FenririaState.is64Bit) {
		super.getMd5()
	} else {
		this.md5_32 ?: ""
	}

	override fun getSize(): Long = if (FenririaState.is64Bit) {
		super.getSize()
	} else {
		this.size_32
	}

	override fun getPreloadPriority(): Int = if (FenririaState.is64Bit) {
		super.getPreloadPriority()
	} else {
		this.preloadPriority_32
	}

	/**
	 * libfoo.so passes, while foo.so and libfoo.so.1 fail, so install returns a config error
	 * without loading anything.
	 */
	private fun validateLibraryName(): Boolean {
		return fileName.startsWith("lib") && fileName.endsWith(".so")
	}

	/**
	 * The 64-bit and 32-bit copies live in separate directories: libfoo.so goes to
	 * <filesDir>/soloader_x64/libfoo.so on 64-bit and to <filesDir>/soloader/libfoo.so otherwise.
	 */
	override fun getInstallPath(): String? {
		return if (FenririaState.is64Bit) {
			FenririaState.application.filesDir.absolutePath + "/soloader_x64/" + fileName
		} else {
			FenririaState.application.filesDir.absolutePath + "/soloader/" + fileName
		}
	}

	/**
	 * Returns null on success and an error message otherwise. application is dereferenced only in
	 * the first-library branch.
	 */
	override fun install(application: Application?, isFirstSo: Boolean): String? {
		if (!FenririaState.loggable && isFirstSo) {
			try {
				val result = synchronized(ClassLoaderInjector::class.java) {
					ClassLoaderInjector.install(application!!.classLoader, File(getInstallPath()).parentFile)
				}
				Logger2.info("install native lib path success: $result")
				// A false result from the injector stops the install before any load is tried.
				if (!result) return "reflect nativeLibPath error: ${getInstallPath()}"
			} catch (t: Throwable) {
				t.printStackTrace()
				return "insert native lib path error: " + t.localizedMessage
			}
		}
		return try {
			if (!validateLibraryName()) return "${simpleName()} fileName配置错误, 格式libxxx.so"
			// The leading "lib" and trailing ".so" are removed, e.g. libduplayer.so gives duplayer.
			val name = fileName.removePrefix("lib").removeSuffix(".so")
			Logger2.info("attempt to invoke systemLoad $name on ${getInstallPath()}")
			val startTime = System.currentTimeMillis()
			// Download-only names skip the load but are still cached and reported as success.
			if (!ONLY_DOWNLOAD_IGNORE_LOAD_ENTRIES.contains(name)) {
				System.loadLibrary(name)
			}
			Logger2.info("systemLoad $name cost ${System.currentTimeMillis() - startTime} ms")
			FenririaState.cachedEntries += id
			Logger2.info("systemLoad $name success")
			null
		} catch (t: Throwable) {
			val message = t.localizedMessage ?: t.toString()
			checkAbiError(message)
			Logger2.warn("$fileName systemLoad error: $message")
			val trackData = FenririaTrackData(ModuleId.ERROR)
			// The local name lives only inside the try block, so here name is the entry's own name
			// property.
			trackData.entryName = name
			trackData.entryId = id
			trackData.detail = "Fenriria_LoadSo_Bug $fileName systemLoad error: $message"
			FenririaTrack.reportModuleTrack(trackData)
			message
		}
	}

	// A bitness mismatch in the load error switches the stored ABI to the one the library needs
	private fun checkAbiError(message: String?) {
		// message is never null here because install passes localizedMessage or, failing that,
		// toString.
		if (message!!.contains("is 32-bit instead of 64-bit")) {
			SharedPrefsWriter.putValue("fenriria_crash_bit", 64)
			// Each branch stores the bitness the library needs, sets the config flag named by
			// configName to false, and flips is64Bit, so later url, md5 and path lookups use the
			// other variant.
			SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), false)
			FenririaState.is64Bit = true
			Logger2.info("force switch abi to 64-bit")
		} else if (message.contains("is 64-bit instead of 32-bit")) {
			SharedPrefsWriter.putValue("fenriria_crash_bit", 32)
			SharedPrefsWriter.putValue(FenririaConfigLoader.configName(), false)
			FenririaState.is64Bit = false
			Logger2.info("force switch abi to 32-bit")
		}
	}

	override fun monitorCrash() {}

	override fun monitorCrashFinish() {}

	companion object {

		// Libraries that are installed but not loaded through System.loadLibrary here
		val ONLY_DOWNLOAD_IGNORE_LOAD_ENTRIES: List<String> = listOf(
			"Bugly_Native_idasc", "duplayer"
		)
		
		fun createDirectInstallFromLocal(
			name: String,
			md5: String,
			md5_32: String
		): FenririaEntry? {
			// An empty name or empty 64-bit md5 yields null. An empty md5_32 is still accepted.
			if (name.isEmpty() || md5.isEmpty()) {
				return null
			}
			return FenririaSoEntry().let {
				it.name = name
				it.isLocal = true
				it.url = ""
				it.md5 = md5
				it.md5_32 = md5_32
				// The file name is derived from name, for example foo gives libfoo.so, which
				// satisfies validateLibraryName.
				it.fileName = "lib$name.so"
				it
			}
		}
	}
}
