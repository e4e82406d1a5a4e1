/*
 * Turns a code string into a tone sequence and plays it. startPlay rewrites repeated characters,
 * then a worker thread calls onPlay. onPlay writes a start tone, one tone per character and an end
 * tone as PCM, adds a WAV header, saves the result to tmp.wav on external storage and plays that
 * file through one shared MediaPlayer. stopPlay stops and releases that player and increments
 * stopCount, which cancels any startPlay whose worker has not yet begun.
 */
package com.talrario.gamesdk.tv.pay.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;

import com.talrario.gamesdk.common.GameLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoundUtil
{
	private static final String FILE_NAME = "tmp.wav";
	/**
	 * Index 0 is the start tone and the last index is the end tone. The index before the last
	 * stands for 'x', and digit d uses index d + 1, so '0' to '9' map to 832 through 2321.
	 */
	private static final int[] CODE_FREQUENCY =
	{ 735, 832, 882, 980, 1050, 1260, 1422, 1575, 1764, 2004, 2321, 2940, 4410 };
	private static MediaPlayer mediaPlayer;
	private static volatile int stopCount;

	private static byte[] genByte(int fq)
	{
		int maxLen = 8820;
		byte[] ret = new byte[maxLen];

		// The second argument is 44100 integer-divided by the frequency, e.g. 60 for 735 and 10
		// for 4410.
		byte[] sin = SinWave.sin(ret, 44100 / fq, maxLen);
		return sin;
	}

	static synchronized void onPlay(String code, Context context)
	{
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 先写入开始帧
			baos.write(genByte(CODE_FREQUENCY[0]));
			// 遍历信息码，根据码值查表，写入音频
			for (int i = 0; i < code.length(); i++)
			{
				char ch = code.charAt(i);
				if ('x' == ch)
				{
					baos.write(genByte(CODE_FREQUENCY[CODE_FREQUENCY.length - 2]));
				}
				else
				{
					// Any character other than a digit or 'x' throws NumberFormatException, which
					// is caught below, so nothing is written or played.
					int idx = Integer.valueOf(new StringBuilder().append(code.charAt(i)).toString());
					baos.write(genByte(CODE_FREQUENCY[idx + 1]));
				}
			}
			// 写入结束帧
			baos.write(genByte(CODE_FREQUENCY[CODE_FREQUENCY.length - 1]));
			// 为PCM数据加上WAV头
			byte[] waveBuffer = PCMHelper.addPCM2Wave(baos.toByteArray(), 1, 44100, 8);
			baos.close();
			// WAV数据写入文件
			File tmpFile = new File(Environment.getExternalStorageDirectory().getPath(), FILE_NAME);
			GameLog.logDebug(SoundUtil.class, tmpFile.getPath(), true);
			if (tmpFile.exists())
			{
				tmpFile.delete();
			}
			tmpFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(tmpFile);
			try
			{
				fos.write(waveBuffer, 0, waveBuffer.length);
				fos.flush();
			}
			finally
			{
				fos.close();
			}

			if (mediaPlayer == null)
			{
				mediaPlayer = new MediaPlayer();
			}
			// reset lets the same player take a new source. After stopPlay sets the player to
			// null, a fresh one is created above.
			mediaPlayer.reset();
			FileInputStream fis = new FileInputStream(tmpFile);
			try
			{
				mediaPlayer.setDataSource(fis.getFD());
				mediaPlayer.prepare();
				mediaPlayer.start();
			}
			finally
			{
				fis.close();
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/** 对交易码进行预处理，将连续相同字符中的后一个替换为x */
	private static String preProcessCode(String code)
	{
		// Only the second of each equal pair is replaced, so "111" becomes "1x1" and "1123"
		// becomes "1x23". Afterwards no digit sits next to an equal digit.
		char[] cs = code.toCharArray();
		for (int i = 0; i < cs.length - 1; i++)
		{
			if (cs[i] == cs[i + 1])
			{
				cs[i + 1] = 'x';
			}
		}
		return new String(cs);
	}

	public static void startPlay(String code, Context ctx)
	{
		final String ufCode = preProcessCode(code);
		final int stops = stopCount;
		// Tone generation and file I/O run off the caller's thread. onPlay and stopPlay share the
		// class lock; a stopPlay issued before the worker takes the lock cancels this playback.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (SoundUtil.class)
				{
					if (stops == stopCount)
					{
						onPlay(ufCode, ctx);
					}
				}

			}
		}).start();
	}

	public static synchronized void stopPlay()
	{
		// The counter is increased first, so a pending worker that compares it with its snapshot
		// skips playback.
		stopCount++;
		if (mediaPlayer != null)
		{
			if (mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
