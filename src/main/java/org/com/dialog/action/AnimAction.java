package org.com.dialog.action;

import com.melvilia.flybird.R;

/**
 * desc   : Dialog 动画接口
 */
public interface AnimAction {

    /** 默认动画 */
    int ANIM_DEFAULT = -1;
    /** 无动画 */
    int ANIM_EMPTY = 0;
    /** 缩放 */
    int ANIM_SCALE = R.style.ScaleAnimStyle;
    /** 吐司 */
    int ANIM_TOAST = android.R.style.Animation_Toast;
    /** 上进上出 */
    int ANIM_TOP = R.style.TopAnimStyle;
    /** 下进下出 */
    int ANIM_BOTTOM = R.style.BottomAnimStyle;
    /** 左进左出 */
    int ANIM_LEFT = R.style.LeftAnimStyle;
    /** 右进右出 */
    int ANIM_RIGHT = R.style.RightAnimStyle;
    /** IOS 模拟效果实现 */
    int ANIM_IOS = R.style.IOSAnimStyle;

}
