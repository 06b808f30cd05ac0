package com.tc.company.beiwa.utils

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.tc.company.beiwa.R

/**
 * Both pickers start a result screen with request code 188. The Activity passed in must handle
 * that code in onActivityResult, and a shared code cannot tell gallery results from camera
 * results.
 */
object PictureUtil {
        /*打开相册*/
    fun fromGallery(activity: Activity,selectedCount: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(selectedCount)// 可选择图片的数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(if (selectedCount > 1) 2 else 1)// 多选(2)或单选(1)
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .openClickSound(true)            // 是否开启点击声音
            .rotateEnabled(true)// 裁剪是否可旋转图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(188)//结果回调onActivityResult code
    }

    /*打开相机*/
    fun fromCamera(activity: Activity) {
        // Cropping is disabled here, so the aspect ratio, free-style, circle, frame and grid
        // settings below only matter if enableCrop is switched on.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
            .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(true) // 是否可播放音频 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(19, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(false)// 是否开启点击声音 true or false
            .forResult(188)//结果回调onActivityResult code

    }

}
