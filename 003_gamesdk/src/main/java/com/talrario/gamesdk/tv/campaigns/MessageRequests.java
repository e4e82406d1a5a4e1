/*
 * Static entry points that each build one request body, wrap it under the "body" key of a map and
 * send it through a new HomeApiRequest to a fixed ApiPaths endpoint. Each call pairs its request
 * with a callback that reports back through the caller's Handler, so results arrive as Handler
 * messages rather than return values. Some calls add extra map entries, such as a "requestid"
 * taken from the request object's hash code or a caller-supplied "date" value.
 */
package com.talrario.gamesdk.tv.campaigns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.talrario.billingsdk.domain.req.GetConsumeHistoryList;
import com.talrario.billingsdk.domain.req.GetConsumeHistoryListReq;
import com.talrario.billingsdk.domain.req.ViewDeposits;
import com.talrario.billingsdk.domain.req.ViewDepositsReq;
import com.talrario.gamesdk.bean.xml.GetMessageList;
import com.talrario.gamesdk.bean.xml.GetUnreadNumber;
import com.talrario.gamesdk.bean.xml.UpdateMessageRead;
import com.talrario.gamesdk.http.ApiPaths;
import com.talrario.gamesdk.http.HomeApiRequest;

import java.util.HashMap;
import java.util.List;

/**
 * 消息请求
 */
public final class MessageRequests {

	/**
	 * 查询总消息数
	 *
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户ID
	 * @param handler
	 *            执行回调的Handler
	 */
	public static void requestUnreadNumber(Context context, String userID, Handler handler) {
		HomeApiRequest request = new HomeApiRequest();
		GetUnreadNumber getUnreadNumber = new GetUnreadNumber();
		GetUnreadNumber.GetUnreadNumberReq getUnreadNumberReq = new GetUnreadNumber.GetUnreadNumberReq();
		getUnreadNumberReq.setIdentityID(userID);
		// Type "0" is sent as a fixed value, so callers cannot choose another type.
		getUnreadNumberReq.setType("0");
		getUnreadNumber.setGetUnreadNumberReq(getUnreadNumberReq);
		HashMap<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("body", getUnreadNumber);
		request.setContext(context);
		// UnreadCountCallback delivers the result as a GET_UNREAD_NUMBER message whose obj is the
		// unread count, 0 on any failure.
		request.sendRequest(ApiPaths.getUnreadNumberPath, bodyMap, new UnreadCountCallback(handler));
	}

	/**
	 * 查询消息列表
	 *
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户ID
	 * @param count
     *          请求数
	 * @param startID
	 *            起始消息ID
	 * @param handler
	 *            执行回调的Handler
	 */
	public static void requestMessageList(Context context, String userID, String count, String startID, Handler handler) {
		HomeApiRequest request = new HomeApiRequest();
		GetMessageList getMessageList = new GetMessageList();
		GetMessageList.GetMessageListReq getMessageListReq = new GetMessageList.GetMessageListReq();
		getMessageListReq.setUserID(userID);
		// Type "0", target "-1" and an empty action are fixed; only the user, start ID and count
		// come from the caller, all as strings.
		getMessageListReq.setType("0");
		getMessageListReq.setTargetID("-1");
		getMessageListReq.setStartID(startID);
		getMessageListReq.setCount(count);
		getMessageListReq.setAction("");
		getMessageList.setGetMessageListReq(getMessageListReq);
		HashMap<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("body", getMessageList);
		// requestid holds this HomeApiRequest's hashCode, tying the map entry to this request
		// object.
		bodyMap.put("requestid",  request.hashCode());
		request.setContext(context);
		// MessageListCallback turns the reply into a GET_MESSAGE_LIST message on the handler.
		request.sendRequest(ApiPaths.getMessageListPath, bodyMap, new MessageListCallback(handler));
	}

	/**
	 * 获取消费记录
	 *
	 * @param context
	 *            上下文
	 * @param identityID
	 *            用户ID
	 * @param handler
	 *            执行回调的Handler
	 */
	@SuppressLint("SimpleDateFormat")
	public static void requestConsumeHistory(Context context, String identityID, String fromTime, String toTime, String requestCode, Handler handler) {
		// fromTime and toTime go into the request unchanged, so the caller supplies them already
		// in the form the request expects.
		HomeApiRequest request = new HomeApiRequest();
		GetConsumeHistoryList getConsumeHistoryList=new GetConsumeHistoryList();
		GetConsumeHistoryListReq req=new GetConsumeHistoryListReq();
		req.setFromDate(fromTime);
		req.setToDate(toTime);
		req.setIdentityID(identityID);
        // Start note "1" and note number "-1" are fixed values for every history request.
        req.setStartNote("1");
        req.setNoteNo("-1");
		getConsumeHistoryList.setGetConsumeHistoryListReq(req);
		HashMap<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("body", getConsumeHistoryList);
		// The caller's requestCode travels in the map under "date", next to the body and a
		// requestid from this request's hashCode.
		bodyMap.put("date", requestCode);
        bodyMap.put("requestid",  request.hashCode());
		request.setContext(context);
		request.sendRequest(ApiPaths.getConsumeHistoryListPath, bodyMap, new ConsumeHistoryCallback(handler));
	}


	/**
	 * 更新消息已读
	 *
	 * @param context
	 *            上下文
	 * @param userID
	 *            用户ID
	 * @param messageIDList
	 *            消息ID列表
	 * @param handler
	 *            执行回调的Handler
	 */
	public static void requestUpdateMessageRead(Context context, String userID, List<String> messageIDList, Handler handler) {
		HomeApiRequest request = new HomeApiRequest();
		UpdateMessageRead updateMessageRead = new UpdateMessageRead();
		UpdateMessageRead.UpdateMessageReadReq updateMessageReadReq = new UpdateMessageRead.UpdateMessageReadReq();
		updateMessageReadReq.setIdentityID(userID);
		// All given message IDs go into one request.
		updateMessageReadReq.setMessageIDList(messageIDList);
		updateMessageRead.setUpdateMessageReadReq(updateMessageReadReq);
		HashMap<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("body", updateMessageRead);
		request.setContext(context);
		// UpdateMessageReadCallback reports arg1 1 only when the server result code is "600000".
		request.sendRequest(ApiPaths.updateMessageReadPath, bodyMap, new UpdateMessageReadCallback(handler));
	}


	/**
	 * 查询余额
	 *
	 * @param identityID
	 *            用户ID
	 * @param handler
	 *            执行回调的Handler
	 */
	public static void requestDeposits(String identityID, Handler handler) {
		// Only the identity ID is sent, and the body map holds the single "body" entry.
		HomeApiRequest request = new HomeApiRequest();
		ViewDeposits  viewDeposits = new ViewDeposits();
		ViewDepositsReq viewDepositsReq=new ViewDepositsReq();
		viewDepositsReq.setIdentityID(identityID);
		viewDeposits.setViewDepositsReq(viewDepositsReq);
		HashMap<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("body", viewDeposits);
		request.sendRequest(ApiPaths.viewDepositsPath, bodyMap, new ViewDepositsCallback(handler));
	}

}
