/*
 * Shows two families' names and scores for a PK room, and slides the whole fragment view sideways
 * to hide or show the score panel. newInstance stores the room id in the arguments. The lazily
 * created view model reads that id back, and initViews observes two LiveData sources before asking
 * the model to fetch the info for that id. Clicks on the three image views run a ValueAnimator
 * that moves view.translationX between 0 and animationDistance. Its update listener shows ivLeft
 * and ivIcon only when the value equals animationDistance.
 */
package com.dallevex.omhcg.ui.room

import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.Bind
import butterknife.OnClick
import com.dallevex.omhcg.R
import com.dallevex.omhcg.base.BaseFragment
import com.dallevex.omhcg.viewmodel.FamilyScoreViewModel

class FamilyScoreFragment : BaseFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "FamilyScoreFragment"
        private const val ANIMATION_DURATION = 300L
        private const val KEY_ROOM_ID = "key_room_Id"

        /**
         * The id goes through the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(pkRoomId: Long): FamilyScoreFragment {
            val fragment = FamilyScoreFragment()
            with(Bundle()) {
                putLong(KEY_ROOM_ID, pkRoomId)
                fragment.arguments = this
            }
            return fragment
        }
    }

    @Bind(R.id.iv_left)
    lateinit var ivLeft: ImageView

    @Bind(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @Bind(R.id.iv_right)
    lateinit var ivRight: ImageView

    @Bind(R.id.tv_name_one)
    lateinit var tvNameOne: TextView

    @Bind(R.id.tv_score_one)
    lateinit var tvScoreOne: TextView

    @Bind(R.id.tv_name_two)
    lateinit var tvNameTwo: TextView

    @Bind(R.id.tv_score_two)
    lateinit var tvScoreTwo: TextView

    @Bind(R.id.layout_score)
    lateinit var layoutScore: ViewGroup

    /**
     * Created on first use in initViews, after the arguments are attached. pkRoomId is null only
     * when there are no arguments; a Bundle without the key gives 0 from getLong.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(FamilyScoreViewModel::class.java).apply {
            pkRoomId = arguments?.getLong(KEY_ROOM_ID)
        }
    }

    private var animator: ValueAnimator? = null

    // Distance the panel slides: score layout plus right icon and its end margin
    private val animationDistance by lazy {
        (ivRight.layoutParams as ViewGroup.MarginLayoutParams).let {
            (layoutScore.measuredWidth + ivRight.measuredWidth + it.marginEnd).toFloat()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_layout_family_score

    override fun initViews() {
        viewModel.invitorFamilyLiveData.observe(this, Observer {
            it?.let {
                tvNameOne.text = it.family.familyName
                tvScoreOne.text = it.familyScore.toString()
            }
        })
        viewModel.inviteeFamilyLiveData.observe(this, Observer {
            it?.let {
                tvNameTwo.text = it.family.familyName
                tvScoreTwo.text = it.familyScore.toString()
            }
        })
        viewModel.fetchPkFamilyInfo(viewModel.pkRoomId)
    }

    override fun needEventBus(): Boolean = false

    @OnClick(R.id.iv_left, R.id.iv_icon, R.id.iv_right)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left, R.id.iv_icon, R.id.iv_right -> {
                // ivLeft and ivIcon are invisible except when the panel is fully slid out, so at
                // other times only ivRight toggles.
                if (v.visibility == View.INVISIBLE) {
                    return
                }
                toggleScoreAnimation()
            }
            else -> return
        }
    }

    private fun toggleScoreAnimation() {
        // Cancelling first stops two animators from writing translationX at once. The new animator
        // starts from the current offset, so a click mid-slide reverses from where the view is.
        animator?.cancel()
        val currTranslationX = view?.translationX ?: 0f
        // Any positive offset heads back to 0, and 0 heads to animationDistance. For example, an
        // offset of 40 animates back to 0. The lazy distance is first measured here, after layout,
        // so the measured widths are set.
        animator = ValueAnimator.ofFloat(currTranslationX, if (currTranslationX > 0) 0f else animationDistance).also {
            it.duration = ANIMATION_DURATION
            it.addUpdateListener(animatorUpdateListener)
            it.start()
        }
    }

    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        (animation?.animatedValue as? Float)?.let {
            view?.translationX = it
            // Exact float equality, so the icons show only on a frame whose value equals
            // animationDistance; every other frame, including the frames of a slide back, hides
            // them.
            if (view?.translationX == animationDistance) {
                ivLeft.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE
            } else {
                ivLeft.visibility = View.INVISIBLE
                ivIcon.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further update frames once the view is gone; the listener would otherwise keep
        // running with a null view.
        animator?.cancel()
    }

}
