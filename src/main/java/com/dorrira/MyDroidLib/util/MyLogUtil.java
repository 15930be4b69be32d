/*
 * Writes debug messages to logcat and appends them to a text file on external storage, but only if
 * a flag file exists in the storage root. The first LogMe call checks for that file once and
 * caches the result in static fields, so adding or removing the flag later has no effect until the
 * process restarts.
 */
package com.dorrira.MyDroidLib.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class MyLogUtil {
	private final static String log_tag_default = "MyLogUtilTag";
	private static int log_flag = -100;// say you are not initialized
	private static final String log_flag_runtime = "d33600715c5e79c155e268fbf99556tt.txt";
	private static boolean log_runtime_switcher = false;
	
	/**
	 * 日志输出之
	 * @param tag
	 * @param content
	 */
	public static void LogMe(String tag,String content){
		// After this block log_flag is never -100 again, so the flag check runs only on the first
		// call; if it fails, log_runtime_switcher stays false and logging stays off.
		if(log_flag == -100){
			log_flag = 1;
			if(!isFlagExist()){
				return;
			}
			log_runtime_switcher = true;
		}
		
		if(log_runtime_switcher){
			if(content == null){
				return;
			}
			
			content = "current time:" + (new Date()).toString() + ":"
					+ content;
			if(tag == null){
				tag = log_tag_default;
			}
			Log.d(tag, content);
			// Only the file copy gets a trailing newline to separate entries.
			logOnFile(content + "\n");
		}
	}
	
	public static void LogMe(String content){
		LogMe(log_tag_default, content);
	}
	
	private static boolean isFlagExist(){
		boolean isCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if(!isCardExist){
			return false;
		}
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + 
				File.separator + log_flag_runtime);
		if(file.exists()){
			return true;
		}
		return false;
	}
	
	 /**
	  * Appends to mylog/log_holder.txt under external storage, creating the directory and file as
	  * needed; any exception is logged to logcat and swallowed.
	  */
	 private static void logOnFile(String content) {
		  boolean isCardExist = Environment.MEDIA_MOUNTED.equals(Environment
		    .getExternalStorageState());
		  // check if sd card exists
		  if (!isCardExist) {
		   Log.e(log_tag_default, "you do not have sd card");
		   return;
		  }

		  String LOG_DIR = Environment.getExternalStorageDirectory()
		    .getAbsolutePath()
		    + File.separator + "mylog" + File.separator;
		  try {
		   String LOG_PATH = LOG_DIR + "log_holder"
		     + ".txt";
		   File logpath = new File(LOG_DIR);
		   if (!logpath.exists()) {
		    logpath.mkdir();
		   }
		   File filePath = new File(LOG_PATH);
		   if (!filePath.exists()) {
		    filePath.createNewFile();
		   } else {
			   // 超过5M则清空重建
			   if(filePath.length()>5*1024*1024l){
				   filePath.delete();
				   filePath.createNewFile();
			   }
		   }
		   // Append mode keeps earlier entries until the size check above recreates the file.
		   try (FileOutputStream fos = new FileOutputStream(filePath, true)) {
		    fos.write(content.getBytes());
		   }
		  } catch (Exception e) {
		   Log.e(log_tag_default, e.getMessage());
		  }
		 }
}
