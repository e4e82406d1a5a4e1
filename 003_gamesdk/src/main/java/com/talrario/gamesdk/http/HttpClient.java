/*
 * Runs one blocking HTTP call per execute through HttpURLConnection: it sets method, headers and
 * 20-second timeouts, writes a UTF-8 body, maps the status to a ResponseCode and reads the reply
 * as UTF-8 text. Caught IOExceptions become Timeout, NetworkError, ParamError or Failed in the
 * Response, and error statuses reach their body through the IOException handler.
 */
package com.talrario.gamesdk.http;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.http.Request.ContentType;
import com.talrario.gamesdk.http.Request.RequestMethod;
import com.talrario.gamesdk.http.Response.ResponseCode;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;

public class HttpClient {

	/**
	 * Returns the raw status so callers can branch on it; 200 and 201 count as success, six error
	 * statuses get their own code, anything else is Failed. getResponseCode may connect and throw
	 * IOException.
	 */
	private static int handleResponseCode(final Response response, HttpURLConnection conn) throws IOException
	{
		int responseCode = conn.getResponseCode();
		conn.getResponseMessage();
		if (responseCode == 200) {
			response.setResponseCode(ResponseCode.Succeed);
		}
		switch (responseCode) {
		case 200:
		case 201:
			response.setResponseCode(ResponseCode.Succeed);
			break;
		case 400:
			response.setResponseCode(ResponseCode.BadRequest);
			break;
		case 401:
			response.setResponseCode(ResponseCode.UnAuthorized);
			break;
		case 403:
			response.setResponseCode(ResponseCode.Forbidden);
			break;
		case 404:
			response.setResponseCode(ResponseCode.NotFound);
			break;
		case 409:
			response.setResponseCode(ResponseCode.Conflict);
			break;
		case 500:
			response.setResponseCode(ResponseCode.InternalError);
			break;
		default:
			response.setResponseCode(ResponseCode.Failed);
			break;
		}
		return responseCode;
	}

	public static Response execute(Request request) {
		Response response = new Response();
		response.setRequest(request);
		// A JVM-wide property: it turns off connection reuse for every HttpURLConnection in the
		// process, not just this one.
		System.setProperty("http.keepAlive", "false");
		
		String urlString = request.getUrl();
		// A null or blank URL skips the network and returns ParamError.
		if (urlString == null	|| urlString.trim().length() == 0) {
			response.setResponseCode(ResponseCode.ParamError);
		} else {
			HttpURLConnection connection = null;
			try {

				URL url = new URL(request.getUrl());
				String protocol = url.getProtocol();
				if (!protocol.toLowerCase(Locale.getDefault()).equals("https")) {
					connection = (HttpURLConnection) url.openConnection();
				} else {
					// Default certificate and hostname checks of the platform apply.
					HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
					connection = conn;
				}

				connection.setDoInput(true);
				connection.setUseCaches(false);
				// Only POST and PUT enable output, which getOutputStream below requires.
				if (request.getMethod() == RequestMethod.GET) {
					connection.setRequestMethod("GET");
				} else if (request.getMethod() == RequestMethod.POST) {
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
				} else if (request.getMethod() == RequestMethod.PUT) {
					connection.setRequestMethod("PUT");
					connection.setDoOutput(true);
				}
				else if (request.getMethod() == RequestMethod.DELETE) {
					connection.setRequestMethod("DELETE");
				}
				applyHeaders(request, connection);
				
				// Timeouts must be set before getOutputStream or getResponseCode opens the
				// connection, which both do below.
				connection.setConnectTimeout(20 * 1000);
				connection.setReadTimeout(20 * 1000);
				if (request.getBody() != null) {
					byte[] reqBuffer = request.getBody().getBytes("UTF-8");
					OutputStream outStream = connection.getOutputStream();
					outStream.write(reqBuffer);
					outStream.flush();
					outStream.close();
				}
				int code = handleResponseCode(response, connection);
				// Codes outside this list replace the mapped code: a 401, for example, ends as
				// Failed with body "401".
				switch (code) {
				case 200:
				case 201:
				case 403://Request Forbidden
				case 400://Bad Request
				case 500://Internal Server Error
				case 404:
				case 409://Conflict
					// For 4xx and 5xx statuses getInputStream throws, readBody is left with a null
					// stream and its read throws, so control moves to the IOException handler,
					// which retries from the error stream.
					readBody(request, response, connection, false);
					break;
				default:
					response.setResponseCode(ResponseCode.Failed);
					response.setBody(Integer.toString(code));
					break;
				}
			} catch (SocketTimeoutException e) {
				GameLog.logDebug(HttpClient.class, "SocketTimeoutException url:"+request.getUrl(), BillingSDK.DEBUG);
				e.printStackTrace();
				response.setResponseCode(ResponseCode.Timeout);

			} catch (ConnectException e) {
				GameLog.logDebug(HttpClient.class, "ConnectException url:"+request.getUrl(), BillingSDK.DEBUG);
				e.printStackTrace();
				response.setResponseCode(ResponseCode.NetworkError);

			} catch (SocketException e) {
				GameLog.logDebug(HttpClient.class, "SocketException url:"+request.getUrl(), BillingSDK.DEBUG);
				e.printStackTrace();
				response.setResponseCode(ResponseCode.NetworkError);

			} catch (MalformedURLException e) {
				GameLog.logDebug(HttpClient.class, "MalformedURLException url:"+request.getUrl(), BillingSDK.DEBUG);
				e.printStackTrace();
				response.setResponseCode(ResponseCode.ParamError);

			} catch (IOException e) {
				// Reached for any other IOException, including the failed body read of an error
				// status; connection is null only when openConnection failed, leaving the code
				// unset.
				if (connection != null) {
					try {
						// Reads the status again; for the listed codes the body comes from the
						// error stream, for others the code from handleResponseCode stands with no
						// body, and a second failure ends as Failed.
						int responseCode = handleResponseCode(response, connection);
						switch (responseCode) {
						case 401: //This status codes represent error
						case 403: //Request Forbidden
						case 400: //Bad Request
						case 404:
						case 409: //Conflict
						case 500://Internal Server Error
							readBody(request, response, connection, true);
							break;
						}
					} catch (IOException e1) {
						e1.printStackTrace();
						response.setResponseCode(ResponseCode.Failed);
					}
					finally{
						connection.disconnect();
					}
				}
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
		return response;

	}
	
	
	/**
	 * Copies the whole stream in 1 KB chunks: a 2500-byte body is read as 1024, 1024 and 452 bytes
	 * before -1 ends the loop. With isError the error stream is tried first, and the input stream
	 * is the fallback when it is null.
	 */
	private static void readBody(Request request, Response response,
			HttpURLConnection conn, boolean isError) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream stream = null;
		byte[] buffer = new byte[1024];
		
		byte[] bytes = null;
		int count;
		
		if (isError) {
			stream = conn.getErrorStream();
		}
		if (stream == null) {
			try {
				stream = conn.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		BufferedInputStream bufferedStream = new BufferedInputStream(stream);
		count = bufferedStream.read(buffer);
		while (count != -1) {
			output.write(buffer, 0, count);
			count = bufferedStream.read(buffer);
		}
		bytes = output.toByteArray();
		bufferedStream.close();
		
		if (request.isRawBytes()) {
			response.setByteData(bytes);
		}
		// Decoded as UTF-8 whatever charset the server declares; the text is stored even when raw
		// bytes are kept too.
		String dataString = new String(bytes, "UTF-8");
		response.setBody(dataString);
	}


	// 添加头文件。
	private static void applyHeaders(Request request, HttpURLConnection conn) {
		if (request.getContentType() == ContentType.XML) {
			conn.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			
		}
		else if(request.getContentType() == ContentType.JSON) {
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		}
		else if(request.getContentType() == ContentType.HTML) {
			conn.setRequestProperty("Content-Type", "text/html");
		}
		// Params are sent as headers, one per pair; setRequestProperty replaces earlier values, so
		// a pair named Content-Type overrides the type set above.
		if (request.getParams() != null) { 
			List<NameValuePair> headers = request.getParams();
			Iterator<NameValuePair> iterator = headers.iterator(); 
			while (iterator.hasNext()) { 
				NameValuePair header = iterator.next();
				conn.setRequestProperty(header.getName(), header.getValue()); 
			} 
		} 
	}
}
