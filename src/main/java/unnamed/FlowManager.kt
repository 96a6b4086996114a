/*
 * Runs a launch sequence one step at a time: each step starts the next by calling the callback it
 * is handed. FlowManager keeps the steps in the order they were added and stops advancing once the
 * activity is finishing. The steps shown here are a launch ad that continues when it closes, a
 * red-dot refresh that continues at once, and a terms dialog that continues on consent and
 * finishes the activity on refusal. Both the agreement flag and the sign-in flag live in SpUtil.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.jallenia.sign_utils.RedPacketActivity

/** 启动流程的配置 */
class FlowConfig

/** 启动流程中的一步：做完后调用 next */
interface FlowTask {
    fun run(activity: Activity, next: () -> Unit)
}

/**
 * 启动流程：按加入顺序执行任务，前一个完成后才开始下一个
 */
class FlowManager(config: FlowConfig) {
    private val tasks = ArrayList<FlowTask>()

    fun addTask(task: FlowTask) {
        tasks.add(task)
    }

    fun start(activity: Activity) = runFrom(0, activity)

    private fun runFrom(index: Int, activity: Activity) {
        // The chain advances only through the callback, so a step that never calls next stops the
        // sequence. A finishing activity also stops it, for example after AgreementTask finishes
        // the activity on refusal. An index past the end simply ends the run.
        if (index < tasks.size && !activity.isFinishing) tasks[index].run(activity) { runFrom(index + 1, activity) }
    }
}

/** 开屏广告 */
class LaunchTask : FlowTask {
    /**
     * The next step begins only when the ad reports closing through onClose.
     */
    override fun run(activity: Activity, next: () -> Unit) = AdBridge.factory().create(activity).showAd(onClose = next)
}

/** 未签到时显示红点 */
class RedDotTask(private val view: View) : FlowTask {
    override fun run(activity: Activity, next: () -> Unit) {
        RedDotHelper.update(activity, view)
        next()
    }
}

/** 用户协议：同意后记下 is_accept_agreement，不同意则退出 */
class AgreementTask : FlowTask {
    override fun run(activity: Activity, next: () -> Unit) {
        // Once the user has accepted, the dialog is skipped on every later launch.
        if (SpUtil.get("is_accept_agreement", false) as Boolean) return next()
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("欢迎使用！请阅读并同意《用户协议》与《隐私政策》后开始使用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                SpUtil.put("is_accept_agreement", true)
                // The flag is stored before next runs, so a later step or launch already sees
                // consent.
                next()
            }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .show()
    }
}

object RedDotHelper {
    /** 今天未签到（isOneSign_KEY 为 false）时显示红点，点击打开红包签到 */
    fun update(activity: Activity, view: View) {
        RedPacketActivity.checkSignedToday()
        view.visibility = if (SpUtil.get("isOneSign_KEY", false) as Boolean) View.GONE else View.VISIBLE
        view.setOnClickListener { activity.startActivity(Intent(activity, RedPacketActivity::class.java)) }
    }
}
