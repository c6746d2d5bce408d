// Left out of the build: the library members of DispatchingCallback, a merged synthetic class of SDK
// internals (Firebase Crashlytics, App Check, Remote Config and Sessions, datatransport, the Facebook
// SDK's on-device ML, Material, Compose, OkHttp). The served libraries hold them; the app's deep-link
// member stays in DispatchingCallback.kt.

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.B_2
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import callbacks.TaskCallback
import com.norririx.selbevex.ui.MainActivity
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import download.FileCallback
import features.FeatureCallback
import inputsupport.InputContentImpl
import listeners.StatusListener
import loading.FileDownloadTask
import loading.KeepScreenCondition
import ml.MlModel
import ml.ModelTask
import ml.ModelUtils
import ml.Tensor
import okhttp3.EventListener
import outcome.Outcome
import outcome.OutcomeCallback
import reports.ErrorReport
import safety.CrashShield
import snapshots.SnapshotRegistry
import state.OutcomeHandler
import state.ValueState
import status.StatusResult
import strings.StringBuilders
import viewsupport.CommandArguments
import viewsupport.InputContent
import viewsupport.ViewCommand
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.r_2

// The other interfaces of the class:
) : DeepLinkListener, FileCallback, FeatureCallback, KeepScreenCondition, SynchronizationGuard.CriticalSection<Any?>,
    ViewCommand, CanvasCompat.CanvasOperation, SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, Transformer<Any?, Any?>, OutcomeCallback, EventListener.Factory {


    /**
     * A two-argument function is always tagged with type 5.
     */
    constructor(function: Function2<*, *, *>) : this(function as r_2, 5)

    @Suppress("UNCHECKED_CAST")
    override fun onOutcome(result: Any?) {
        // Type 26 expects a ValueState whose value is a one-argument function. Every other type
        // expects an OutcomeHandler.
        when (type) {
            26 -> {
                ((target as ValueState).value as Function1<Any?, Any?>).invoke(result)
            }
            else -> {
                val outcome = result as Outcome
                val handler = target as OutcomeHandler
                handler.invoke(outcome)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
    }

    /**
     * `target` must be a list of ModelTask. Each task runs only if the file parses into weights,
     * the keys remap and the model builds; any failure skips all of them.
     */
    override fun onComplete(file: File) {
        val slaves = target as ArrayList<*>
        val mapping = MlModel.weightKeyMapping
        // Файл модели: 4 байта длины JSON-заголовка (LE), заголовок с формами тензоров, затем данные float (LE)
        val weights: HashMap<String, Tensor>? = run parse@{
            if (!CrashShield.isCrashing(ModelUtils::class.java)) {
                try {
                    try {
                        val stream: InputStream = FileInputStream(file)
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // A file under 4 bytes has no length prefix, so parsing yields null.
                        if (available >= 4) {
                            val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                            headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            val headerLength = headerBuffer.getInt()
                            // Tensor data starts right after the prefix and header. For example, a
                            // 20-byte header puts the first tensor at byte 24.
                            var offset = headerLength + 4
                            if (available >= offset) {
                                val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                                val names = header.names()
                                val size = names.length()
                                val keys = arrayOfNulls<String>(size)
                                for (index in 0 until size) {
                                    keys[index] = names.getString(index)
                                }
                                // Tensors are stored back to back in ascending key order, so this
                                // sort must match the order the file was written in.
                                if (size > 1) {
                                    Arrays.sort(keys)
                                }
                                val result = HashMap<String, Tensor>()
                                for (index in 0 until size) {
                                    val key = keys[index]
                                    if (key != null) {
                                        val shapeArray = header.getJSONArray(key)
                                        val rank = shapeArray.length()
                                        val shape = IntArray(rank)
                                        var count = 1
                                        for (dim in 0 until rank) {
                                            shape[dim] = shapeArray.getInt(dim)
                                            count *= shape[dim]
                                        }
                                        // Each value is a 4-byte float. For example, shape [3, 4]
                                        // gives 12 values, which is 48 bytes.
                                        val byteCount = count * 4
                                        val end = offset + byteCount
                                        // A tensor running past the end of the file drops the
                                        // whole result, never a partial map.
                                        if (end > available) {
                                            return@parse null
                                        }
                                        val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                        val tensor = Tensor(shape)
                                        dataBuffer.asFloatBuffer().get(tensor.data, 0, count)
                                        result[key] = tensor
                                        // The next tensor begins where this one ended.
                                        offset = end
                                    }
                                }
                                return@parse result
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Errors outside the inner Exception catch are reported to CrashShield, and
                    // the result stays null.
                    CrashShield.handleThrowable(ModelUtils::class.java, e)
                }
            }
            null
        }
        val remapped: HashMap<String?, Tensor>? = run remap@{
            if (weights != null) {
                val result = HashMap<String?, Tensor>()
                val keyMapping: Map<*, *>?
                if (!CrashShield.isCrashing(MlModel::class.java)) {
                    keyMapping = try {
                        MlModel.weightKeyMapping
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(MlModel::class.java, e)
                        null
                    }
                } else {
                    keyMapping = null
                }
                for (entry in weights.entries) {
                    var key: String? = entry.key
                    // Names found in the mapping are renamed and others keep their name. A name
                    // mapped to null drops the whole result.
                    if (keyMapping!!.containsKey(entry.key)) {
                        key = keyMapping[entry.key] as String?
                        if (key == null) {
                            return@remap null
                        }
                    }
                    result[key] = entry.value
                }
                return@remap result
            }
            null
        }
        val model: MlModel?
        if (remapped != null) {
            // If the constructor rejects the weights, there is no model and no task gets a rule
            // file.
            model = try {
                MlModel(remapped)
            } catch (e: Exception) {
                null
            }
        } else {
            model = null
        }
        if (model != null) {
            for (item in slaves) {
                val task = item as ModelTask
                // The rule file name is built from useCase, '_', versionId and "_rule".
                val fileName = StringBuilders.appendAndBuild(
                    StringBuilder().append(task.useCase).append('_'),
                    task.versionId,
                    "_rule"
                )
                val ruleCallback = TaskCallback(1, task, model)
                val ruleFile = File(ModelUtils.getModelDir(), fileName)
                val ruleUrl = task.ruleUrl
                // The rule file is downloaded only when a URL exists and the file is absent, and
                // the callback runs once the download completes. Otherwise the local file goes
                // straight to the callback, even if it does not exist.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, ruleCallback).execute()
                    continue
                }
                ruleCallback.onComplete(ruleFile)
            }
        }
    }

    /**
     * `target` is the raw report text. It is stored only when enabled and when parsing yields both
     * a message and a timestamp. Parse errors are dropped.
     */
    override fun onCompleted(enabled: Boolean) {
        val message = target as String
        if (enabled) {
            try {
                val report = ErrorReport(message)
                if (report.message != null && report.timestamp != null) {
                    android.support.v4.media.session.a_2.Z(report.filename, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The screen stays up until the flag in `target` becomes true.
     */
    override fun shouldKeepOnScreen(): Boolean {
        val activityApply = MainActivity.activityApply
        val isLoaded = target as Ref.BooleanRef
        return !isLoaded.element
    }

    fun dispose() {
        val observer = target as r_2
        // The list is replaced under the registry lock so that concurrent add or remove calls do
        // not lose updates.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers.minus(observer)
        }
    }

    /**
     * Type 7 cleans the event store, 8 loads client metrics, 9 runs the uploader step, and any
     * other type runs the work initializer.
     */
    override fun execute(): Any? {
        return when (type) {
            7 -> (target as EventStore).cleanUp()
            8 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            9 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    fun commitInputContent(content: InputContent, flags: Int, extras: Bundle?): Boolean {
        var opts = extras
        val sdk = Build.VERSION.SDK_INT
        // Flag bit 0x01 asks for URI read permission, which is honoured only on API 25 and up. If
        // the grant fails, the content is refused.
        if (sdk >= 25 && (flags and 0x01) != 0) {
            try {
                (content.impl as InputContentImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (content.impl as InputContentImpl).unwrap() as Parcelable
            // The caller's extras are copied, never modified, before the content info is added.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val description = (content.impl as InputContentImpl).getDescription()
        val impl = content.impl as InputContentImpl
        val clip = ClipData(description, ClipData.Item(impl.getContentUri()))
        val builder: androidx.core.view.d_2
        // API 31 and up use the platform-backed builder, and older versions fill the compat
        // fields. Both set source 2, input method.
        if (sdk >= 31) {
            builder = androidx.core.view.c_2(clip, 2)
        } else {
            val compatBuilder = androidx.core.view.e_2()
            builder = compatBuilder
            compatBuilder.b = clip
            compatBuilder.c = 2
        }
        builder.g(impl.getLinkUri())
        builder.setExtras(opts)
        val build: ContentInfoCompat = builder.build()
        val result: ContentInfoCompat? = ViewCompat.performReceiveContent(target as B_2, build)
        // performReceiveContent returns whatever was not consumed, so null means everything was
        // accepted.
        return result == null
    }

    fun dispatchEvents(result: StatusResult?, list: List<*>?) {
        (target as StatusListener).onStatus(result, list)
    }

    override fun handle(provider: Provider<Any?>) {
        // Type 15 goes to the native component proxy, 16 to remote config, 21 to App Check tokens,
        // and any other type to auth tokens.
        when (type) {
            15 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            16 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            21 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }


    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view)
    }

    override fun run(canvas: Canvas) {
        when (type) {
            12 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        // Type 14 handles an App Check token, and any other type handles a fetched config
        // container.
        return when (type) {
            14 -> DefaultFirebaseAppCheck.c(target as DefaultFirebaseAppCheck, o as AppCheckToken) as Task<Any?>
            else -> ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer) as Task<Any?>
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Types 17 to 20 go to Crashlytics helpers, and any other type goes to remote config with
        // `target` as the other task.
        return when (type) {
            17 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            18 -> Utils.a(target as CountDownLatch, task)
            19 -> CrashlyticsWorker.d(target as Runnable, task)
            20 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.e(target as Task<*>, task)
        }
    }
}
