/*
 * Downloads an image over HTTP and keeps its bytes in a cache directory, using a conditional
 * request so the cached copy is reused while the server reports no change. getImage names the
 * cache file after the URL-encoded path. A 200 response is read fully, written over that file and
 * decoded. A 304 decodes the cached file instead, and any other status throws.
 */
package com.android.control.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class NetImgService {
	private File cacheDir;
	//在构造函数中传入下载图片的缓存目录的引用
	public NetImgService(File cacheDir){
		this.cacheDir = cacheDir;
	}
	
	public Bitmap getImage(String path)  throws Exception {
		HttpURLConnection conn =  (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(5000);
		//设置数据的更新规则
		File file = new File(cacheDir, URLEncoder.encode(path, "UTF-8"));
		if(file.exists()){//如果文件存在，就每次都要判断更新
			long lastModified = file.lastModified();
			// The file's modification time, set when a 200 response was last written, becomes the
			// If-Modified-Since date, so a server that honours it can answer 304 instead of
			// resending the image.
			conn.setIfModifiedSince(lastModified);
		}
		int code = conn.getResponseCode();
		if(code==HttpURLConnection.HTTP_OK){//200
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 8];
			int len = 0;
			while((len = is.read(buffer))!=-1){
				baos.write(buffer, 0, len);
			}
			is.close();
			baos.close();
			byte[] result = baos.toByteArray();
			//将获取的数据保存到文件中
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(result);
			fos.close();
			//将数据解码为图片
			return BitmapFactory.decodeByteArray(result, 0, result.length);
		}else if(code == 304){//缓存中的数据是最新的
			return BitmapFactory.decodeFile( file.getAbsolutePath() );
		}else {
			throw new RuntimeException("网络出错: "+code);
		}
	}
}
