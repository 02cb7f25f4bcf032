/*
 * Sends every request the app makes to its server over a blocking HTTP POST, one static method per
 * server command, and turns each reply into a model object, a string or a boolean. Each method
 * builds a list of KeyValue pairs holding a numeric "cmd", the shared AppState.uid (read at call
 * time) and its own fields. It renders the list with toString(), passes the text through
 * AssetFileReader.encrypt and writes it as the body. On status 200 it reads the whole reply and
 * hands it to a ProtocolDecryptor method. Any other status is logged and gives null or false. An
 * IOException also calls AppState.onNetworkError, except in checkVersion.
 */
package com.zentetec.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zentetec.home.model.AdItem;
import com.zentetec.home.model.AppInfo;
import com.zentetec.home.model.EventItem;
import com.zentetec.home.model.FirstLevel;
import com.zentetec.home.model.LastLottery;
import com.zentetec.home.model.LotteryCenter;
import com.zentetec.home.model.LotteryTicket;
import com.zentetec.home.model.PromoSummary;
import com.zentetec.home.activity.gamecenter.TripleIntHolder;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.personal.model.Member;
import com.zentetec.personal.model.TaskBundle;
import com.zentetec.personal.model.ExchangeRecord;
import com.zentetec.personal.model.VersionInfo;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.AssetFileReader;
import com.zentetec.tools.ProtocolDecryptor;
import com.zentetec.tools.KeyValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络连接
 */
public class ProtocolClient {
	static OutputStreamWriter writer = null;
	static BufferedWriter bufferedWriter = null;

	// 应用列表
	public static ArrayList<AppInfo> getAppList(Integer cmd, Integer page) {
		URL url;
		try {
			// Every method in this class posts to this same URL string, so changing the endpoint
			// means editing each copy.
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			StringBuffer result = new StringBuffer();
			// ArrayList.toString renders the pairs as "[" plus each KeyValue's toString joined
			// with ", " plus "]", in insertion order. The order of the add calls therefore fixes
			// the order of fields in the body; here uid comes before cmd, unlike most other
			// requests.
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("cmd", cmd));
			paraList.add(new KeyValue("page", page));
			String json = paraList.toString();
			// The rendered text goes through AssetFileReader.encrypt before sending, and the reply
			// goes to a ProtocolDecryptor method. Both ends of the exchange depend on those two
			// classes matching what the server expects.
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			// getBytes() with no argument encodes the text with the platform default charset.
			os.write(json.getBytes());
			os.flush();
			// Closing the output stream ends the request body. getResponseCode() then blocks until
			// the status line arrives or the connection fails.
			os.close();
			String datas = "";
			StringBuilder returnervalue = new StringBuilder("");
			// Any status other than 200, including other 2xx codes and redirects that were not
			// followed, counts as failure: it is logged and control falls through to return null.
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				// Unlike the other methods, which decode raw 1024-byte chunks, this one decodes
				// the body as UTF-8 and reads it line by line.
				BufferedReader br = new BufferedReader(new InputStreamReader(
						is, "UTF-8"));
				String line = null;
				// readLine strips each line terminator and a "\n" is appended after every line, so
				// a body "a\r\nb" becomes "a\nb\n". An empty body stays "".
				while ((line = br.readLine()) != null) {
					result.append(line + "\n");
					returnervalue = new StringBuilder(returnervalue + line
							+ "\n");

				}
				is.close();
				datas = returnervalue.toString();
				return  ProtocolDecryptor.parseAppList(datas);
			} else {
				Log.i("获取应用列表状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Connect timeouts, refused connections and read errors all land here.
			// AppState.onNetworkError runs before the trace is printed, and the method then
			// returns null.
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 查询体验完成状态
	public static String getTaskStatus(Integer id) {
		URL url;
		StringBuilder datas;
		try {

			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 20003));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("appid", id));
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			// The builder is created before the status check but is filled and returned only on a
			// 200 reply.
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return datas.toString();
			} else {
				Log.i("体验完成状态", conn.getResponseCode() + "异常");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 上报下载
	public static String reportDownload(Integer id, String url_md5) {
		URL url;
		StringBuilder datas;
		// Left-pads url_md5 with '0' to at least 32 characters, so "1f3a" gets 28 zeros in front;
		// a value of 32 or more characters passes unchanged. This runs before the try block, so a
		// null url_md5 throws NullPointerException straight to the caller.
		while (url_md5.length() < 32) {
			StringBuffer url_md5_h_buffer = new StringBuffer(url_md5);
			url_md5_h_buffer.insert(0, '0');
			url_md5 = url_md5_h_buffer.toString();
		}

		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 20004));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("appid", id));
			// The padded string, not the caller's original argument, is what goes out as app_md5.
			paraList.add(new KeyValue("app_md5", url_md5));
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				datas = new StringBuilder("");
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return datas.toString();
			} else {
				Log.i("上报下载状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			// Unlike the other methods, a malformed URL here also calls AppState.onUrlError before
			// the trace is printed.
			AppState.onUrlError();
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 获取个人信息
	public static UserInfo getUserInfo() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10002));
			paraList.add(new KeyValue("uid", AppState.uid));

			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				datas = new StringBuilder("");
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return  ProtocolDecryptor.parseUserInfo(datas.toString());
			} else {
				Log.i("状态", "个人信息异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	

	// 获取赚钱中心数据
	public static Member getWithdrawInfo(Integer op) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10007));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("op", op));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				datas = new StringBuilder("");
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseMember(datas.toString());
			} else {
				Log.i("赚钱中心状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	
	

	// 兑换
	public static boolean redeem(Integer id, String pw) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10005));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("id", id));
			paraList.add(new KeyValue("pw", pw));
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				// The output of ProtocolDecryptor.decrypt must be JSON object text. If it is not,
				// or the "err" key is missing, a JSONException is thrown and caught below, and
				// handleErrorCode is never called.
				JSONObject jsonObject = new JSONObject(  ProtocolDecryptor.decrypt(datas.toString()));
				if (jsonObject.getInt("err") != 0) {
					AppState.handleErrorCode(jsonObject.getInt("err"));
					
					return false;
				}
				
				return true;

			} else {
				Log.i("兑换状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		} catch (JSONException e) {

			e.printStackTrace();
		}

		// A non-200 status, a malformed URL, an IOException and bad JSON all end here with false.
		// A caller can only tell a server rejection from a transport failure through AppState's
		// side effects.
		return false;
	}

	
	// 修改个人信息
	public static boolean updateUserInfo(String reserved, String nickname, String qq,
			String number, String zfb_ac) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10003));
			paraList.add(new KeyValue("uid", AppState.uid));
			// 参数可空
			if (nickname != null) {
				paraList.add(new KeyValue("nickname", nickname));
			}
			if (qq != null) {
				// The key goes out as upper-case "QQ" even though the parameter is qq; the
				// server-side field name must match exactly.
				paraList.add(new KeyValue("QQ", qq));
			}
			if (number != null) {
				paraList.add(new KeyValue("number", number));
			}
			if (zfb_ac != null) {
				paraList.add(new KeyValue("zfb_ac", zfb_ac));
			}
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				datas = new StringBuilder("");
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return ProtocolDecryptor.parseSuccess(datas.toString());
			} else {
				Log.i("修改个人信息状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return false;
	}

	// 获取兑换列表
	public static ArrayList<ExchangeOption> getExchangeList() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10004));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}

				return  ProtocolDecryptor.parseExchangeOptions(datas.toString());
			} else {
				Log.i("兑换中心状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 确认兑换
	public static boolean confirmRedeem(Integer id, String pw) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10005));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("id", id));
			paraList.add(new KeyValue("pw", pw));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return ProtocolDecryptor.parseSuccess(datas.toString());
			} else {
				Log.i("兑换操作状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return false;
	}

	// 修改密码
	public static boolean changePassword(String old_pw, String new_pw) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10006));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("old_pw", old_pw));
			paraList.add(new KeyValue("new_pw", new_pw));
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return  ProtocolDecryptor.parseSuccess(datas.toString());
			} else {
				Log.i("修改密码状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return false;
	}

	// 获取推广中心数据
	public static ArrayList<String> getPromoteOptions(Integer op) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10007));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("op", op));

			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				return  ProtocolDecryptor.parsePromoteOptions(datas.toString());
			} else {
				Log.i("推广中心状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;
	}

	// 获取android收入记录
	public static IncomeRecord getAndroidRecords(Integer cmd, Integer page) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", cmd));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("page", page));

			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				// A null from the parser and a null from a failed request look the same to the
				// caller.
				return ProtocolDecryptor.parseIncomeRecord(datas.toString());
			} else {
				Log.i("Android收入记录状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 获取ios收入记录
	public static IncomeRecord getIosRecords(Integer cmd, Integer page) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", cmd));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("page", page));

			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseIncomeRecord(datas.toString());
			} else {
				Log.i("IOS收入记录状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 兑换记录
	public static ArrayList<ExchangeRecord> getExchangeRecords(Integer page) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 30002));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("page", page));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return ProtocolDecryptor.parseExchangeRecords(datas.toString());
			} else {
				Log.i("兑换记录状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 版本检测
	public static VersionInfo checkVersion(Activity activity) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 40001));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return ProtocolDecryptor.parseVersionInfo(datas.toString());

			} else {
				Log.i("版本检测状态", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// activity must be non-null; otherwise this catch block itself throws
			// NullPointerException, and that escapes the method.
			activity.finish();
			e.printStackTrace();
		}
		return null;
	}

	// 领取奖励
	public static String claimReward(int id) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 40002));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("appid", id));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}

				return  ProtocolDecryptor.parseRewardResult(datas.toString());

			} else {
				Log.i("领取奖励状态", conn.getResponseCode() + "异常");
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 获取公告
	public static TaskBundle getNotice(Context activity) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 40003));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseNotice(activity, datas.toString());

			} else {
				Log.i("公告状态", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 获取彩票中心
	public static LotteryCenter getLotteryCenter() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 50001));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				// The raw reply text is written to the log at info level before parsing, at
				// whatever length the server sends.
				Log.i("彩票中心josn--------->", datas.toString());
				return  ProtocolDecryptor.parseLotteryCenter(datas.toString());
			} else {
				Log.i("彩票中心", "异常" + conn.getResponseCode());

			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;

	}

	// 查看上期彩票
	public static LastLottery getLastLottery() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 50002));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();

			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseLastLottery(datas.toString());

			} else {
				Log.i("上期彩票", "异常" + conn.getResponseCode());

			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 买彩票
	public static LotteryTicket buyLottery(int count) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("num", count));
			paraList.add(new KeyValue("cmd", 50003));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseLotteryTicket(datas.toString());

			} else {
				Log.i("买彩票", "异常" + conn.getResponseCode());

			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}

		return null;
	}

	// 活动中心
	public static ArrayList<EventItem> getActivityList(Integer page) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 60001));
			paraList.add(new KeyValue("page", page));
			paraList.add(new KeyValue("uid", AppState.uid));

			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}

				Log.i("活动中心josn--------->", datas.toString());
				return  ProtocolDecryptor.parseEventItems(datas.toString());
			} else {
				Log.i("活动中心", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;

	}

	// 开启转盘
	public static TripleIntHolder spinWheel(Integer coins) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("coins", coins));
			paraList.add(new KeyValue("cmd", 50010));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);
			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流

				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseWheelResult(datas.toString());
			} else {
				Log.i("启动转盘", "异常" + conn.getResponseCode());
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;

	}

	// 获取Android推广明细
	public static PromoSummary getPromoSummary() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 30004));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parsePromoSummary(datas.toString());
			} else {
				Log.i("Android推广明细", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;

	}

	// 获取IOS推广明细
	public static PromoSummary getIosPromoSummary() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 30104));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parsePromoSummary(datas.toString());
			} else {
				Log.i("IOS推广明细", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;
	}

	// 获取一级推广明细
	public static ArrayList<FirstLevel> getPromoDetails(Integer cmd,
			Integer page) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", cmd));
			paraList.add(new KeyValue("page", page));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));

				}

				return  ProtocolDecryptor.parseFirstLevels(datas.toString());
			} else {
				Log.i("一级推广明细", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;
	
	}

	// 获取渠道开关
	public static HashMap<String, ArrayList<AdItem>> getChannelSwitches() {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 70001));
			paraList.add(new KeyValue("uid", AppState.uid));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();
			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {

					datas.append(new String(by, 0, len));

				}

				return  ProtocolDecryptor.parseChannelSwitches(datas.toString());
			} else {
				Log.i("渠道开关", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;
	

	}

	// 获取广告奖励
	public static String getAdReward(Integer id) {
		URL url;
		StringBuilder datas;
		try {
			url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时时间
			conn.setRequestMethod("POST");// 设置以Post方式提交数据
			conn.setDoOutput(true);// 使用URL连接进行输出
			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 70002));
			paraList.add(new KeyValue("uid", AppState.uid));
			paraList.add(new KeyValue("id", id));
			String json = paraList.toString();
			json = AssetFileReader.encrypt(json);

			OutputStream os = conn.getOutputStream();// 得到输出流
			os.write(json.getBytes());
			os.flush();
			os.close();

			datas = new StringBuilder("");
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();// 得到输入流
				byte[] by = new byte[1024];
				int len = 0;
				// 读取网页返回的数据
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));

				}
				return  ProtocolDecryptor.parseAdReward(datas.toString());
			} else {
				Log.i("获取广告奖励", "异常" + conn.getResponseCode());
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			AppState.onNetworkError();
			e.printStackTrace();
		}
		return null;
		
	}

	// 校验密码奖励
		public static boolean verifyPasswordReward(String pw) {
			URL url;
			StringBuilder datas;
			try {
				url = new URL("http://203.0.113.10:8060//protocol_enc");
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(10000);// 设置连接超时时间
				conn.setRequestMethod("POST");// 设置以Post方式提交数据
				conn.setDoOutput(true);// 使用URL连接进行输出
				List<KeyValue> paraList = new ArrayList<KeyValue>();
				paraList.add(new KeyValue("cmd", 10008));
				paraList.add(new KeyValue("uid", AppState.uid));
				paraList.add(new KeyValue("pw", pw));
				String json = paraList.toString();
				json = AssetFileReader.encrypt(json);

				OutputStream os = conn.getOutputStream();// 得到输出流
				os.write(json.getBytes());
				os.flush();
				os.close();

				datas = new StringBuilder("");
				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();// 得到输入流
					byte[] by = new byte[1024];
					int len = 0;
					// 读取网页返回的数据
					while ((len = is.read(by)) > 0) {
						datas.append(new String(by, 0, len));

					}
					return  ProtocolDecryptor.parsePasswordRewardResult(datas.toString());
				} else {
					Log.i("校验密码奖励", "异常" + conn.getResponseCode());
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				AppState.onNetworkError();
				e.printStackTrace();
			}
			// A non-200 status and a caught exception also end here with false, so false alone
			// does not show whether the password was refused or the request failed.
			return false;
			
		}
	
}
