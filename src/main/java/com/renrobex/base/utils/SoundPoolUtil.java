package com.renrobex.base.utils;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renrobex.base.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 短音效播放工具（基于 {@link SoundPool}）。
 * <p>
 * 使用流程：
 * <pre>
 * 1. SoundPoolUtil.initSoundPool() - 初始化 SoundPool（加载方法会自动调用）。
 * 2. SoundPoolUtil.loadSounds( application, idList ) - 加载指定的音频资源到 SoundPool。
 * 3. SoundPoolUtil.playResource( resId, true ) - 播放音频。
 * 4. SoundPoolUtil.release() - 释放资源。
 * </pre>
 */
public class SoundPoolUtil {
	/**
	 * SoundPool 对象
	 */
	public static SoundPool			soundPool = null;
	// 最大同时播放流数（保持 1）
	public static final int			maxStreams = 1;
	/**
	 * wavId 到 streamId 的映射关系（用于 pause/resume/stop）
	 */
	public static final ConcurrentHashMap<String, Integer> streamIds = new ConcurrentHashMap<String, Integer>();
	/**
	 * 资源标识（资源 ID 字符串或资源名）到 soundId 的映射关系。
	 */
	public static final ConcurrentHashMap<String, Integer> soundIds = new ConcurrentHashMap<String, Integer>();

	/**
	 * 初始化 SoundPool（延迟创建）。
	 */
	public static void initSoundPool() {
		// The pool is created once. After release() sets the field to null, the next call builds a
		// new pool.
		if (soundPool == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				//如果是5.0以上版本soundPool初始化
				AudioAttributes attributes = new AudioAttributes.Builder()
						.setLegacyStreamType(AudioManager.STREAM_MUSIC)
						.build();
				// With maxStreams of 1, only one sound plays at a time.
				soundPool = new SoundPool.Builder()
						.setMaxStreams(maxStreams)
						.setAudioAttributes(attributes)
						.build();
			} else {
				//如果是5.0以下版本soundPool初始化
				soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
			}
		}
	}

	/**
	 * 加载默认音频资源：voice_scan、ring_take_photo。
	 *
	 * @param application Application实例
	 */
	public static void loadDefaultSounds(@NonNull Application application) {
		List<Integer> loadDefaultSounds = new ArrayList<>();
		loadDefaultSounds.add(R.raw.voice_scan);
		loadDefaultSounds.add(R.raw.ring_take_photo);
		loadSounds(application, loadDefaultSounds);
	}

	/**
	 * 加载 res/raw 中的音频到 SoundPool。
	 *
	 * @param application Application实例
	 * @param loadSounds  需要预加载的 raw 资源ID列表
	 */
	public static void loadSounds(@NonNull Application application, List<Integer> loadSounds) {
		initSoundPool();
		if (loadSounds != null) {
			for (Integer resId : loadSounds) {
				// Loading is asynchronous, so a play right after this may find the sound not
				// ready. The key is the id as a decimal string, the same form playResource builds.
				int soundId = soundPool.load(application, resId, 1);
				soundIds.put(resId + "", soundId);//保存文件ID
			}
		}
	}

	/**
	 * 根据名称加载音频（从 assets 或 res/raw）。
	 *
	 * @param application  Application实例
	 * @param resourceNames assets 中的文件路径，或 raw 资源名列表
	 * @param loadFlag     是否从assets加载，默认通过name加载
	 */
	public static void loadSoundsByName(@NonNull Application application, List<String> resourceNames, boolean loadFlag) {
		initSoundPool();
		if (resourceNames != null) {
			for (String resourceName : resourceNames) {
				try {
					// The keys are the names given, so these sounds are played with play(name),
					// not playResource.
					if (loadFlag) {
						// 从 assets 打开音频文件
						AssetFileDescriptor assetFileDescriptor = application.getAssets().openFd(resourceName);
						int soundId = soundPool.load(assetFileDescriptor, 1);
						assetFileDescriptor.close();
						soundIds.put(resourceName, soundId);//保存文件ID
					} else {
						// getIdentifier returns 0 when no raw resource has this name.
						int resId = application.getResources().getIdentifier(resourceName,
								"raw", application.getPackageName());
						int soundId = soundPool.load(application, resId, 1);
						soundIds.put(resourceName, soundId);//保存文件ID
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 播放指定资源的 wav。
	 *
	 * @param wavId 用于映射的唯一标识
	 * @param loop  是否循环播放
	 */
	public static void play(String wavId, boolean loop) {
		try {
			if (soundPool != null) {
				Integer soundId = soundIds.get(wavId);
				if (soundId != null) {
					// A loop value of -1 repeats until stopped, and 0 plays once. Both volumes are
					// 1, priority is 0, and the rate is normal.
					int streamId = soundPool.play(soundId,
							1, 1, 0, loop ? -1 : 0, 1.0f);
					// A second play under the same wavId replaces the saved stream id, so pause,
					// resume and stop then reach only the newest stream.
					streamIds.put(wavId, streamId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放 res/raw 中的资源。
	 */
	public static void playResource(int resId, boolean loop) {
		play(resId + "", loop);
	}

	/**
	 * 播放一次。
	 */
	public static void playOnce(int resId) {
		playResource(resId, false);
	}

	/**
	 * 暂停播放（恢复时需使用相同 wavId）。
	 */
	public static void pause(String wavId) {
		try {
			// The value stored under wavId is the stream id from play, which is what pause, resume
			// and stop take.
			Integer soundId = streamIds.get(wavId);
			if (soundId != null) {
				soundPool.pause(soundId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 继续播放已暂停的音频。
	 */
	public static void resume(String wavId) {
		try {
			Integer soundId = streamIds.get(wavId);
			if (soundId != null) {
				soundPool.resume(soundId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 停止播放。
	 */
	public static void stop(String wavId) {
		try {
			Integer soundId = streamIds.get(wavId);
			if (soundId != null) {
				soundPool.stop(soundId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放资源。
	 */
	public static void release() {
		try {
			if (soundPool != null) {
				// The pool is released and soundIds and streamIds are cleared. Sounds
				// must be loaded again into the next pool.
				soundPool.release();
				soundPool = null;
				soundIds.clear();
				streamIds.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
