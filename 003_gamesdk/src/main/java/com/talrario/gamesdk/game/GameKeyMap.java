/*
 * Supplies the label text for each gamepad key, read from the KeyMapConfig.xml asset or, if
 * loading fails, from string resources. getInstance() returns one shared, empty GameKeyMap used
 * only as the entry point. Each getGameKeyMap call builds and returns a new map and leaves the
 * shared one untouched. The asset comes from the host's resources when PluginResourceHelper has
 * them, otherwise from the given context.
 */
package com.talrario.gamesdk.game;

import android.content.Context;
import android.content.res.Resources;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.GameInfo.GameKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GameKeyMap extends HashMap<GameKey, String>{

	private static final long serialVersionUID = 1L;
	private static GameKeyMap sInstance = null;
	private static final String PATH = "KeyMapConfig.xml";
	private static final String KEY_INFO = "KeyInfo";

	private GameKeyMap() {}

	/**
	 * Fallback map with one entry for each of the 13 keys, its text taken from the game_key_*
	 * string resources of the given context.
	 */
	private GameKeyMap getDefGameKeyMap(Context context) {
		GameKeyMap defMap = new GameKeyMap();
		Resources res = context.getResources();
		defMap.put(GameKey.L1, res.getString(R.string.game_key_left1));
		defMap.put(GameKey.L2, res.getString(R.string.game_key_left2));
		defMap.put(GameKey.L3, res.getString(R.string.game_key_left3));
		defMap.put(GameKey.L4, res.getString(R.string.game_key_left4));
		defMap.put(GameKey.LB, res.getString(R.string.game_key_left_bottom));
		defMap.put(GameKey.RB, res.getString(R.string.game_key_right_bottom));
		defMap.put(GameKey.R1, res.getString(R.string.game_key_right1));
		defMap.put(GameKey.R2, res.getString(R.string.game_key_right2));
		defMap.put(GameKey.R3, res.getString(R.string.game_key_right3));
		defMap.put(GameKey.A, res.getString(R.string.game_key_a));
		defMap.put(GameKey.B, res.getString(R.string.game_key_b));
		defMap.put(GameKey.X, res.getString(R.string.game_key_x));
		defMap.put(GameKey.Y, res.getString(R.string.game_key_y));
		return defMap;
	}

	/**
	 * Lazily creates the shared instance; synchronized so concurrent first calls still create only
	 * one.
	 */
	public static synchronized GameKeyMap getInstance(){
		if(sInstance == null){
			sInstance = new GameKeyMap();
		}
		return sInstance;
	}

	/**
	 * Returns the parsed map as soon as the XML has been read, even if the file names only some
	 * keys, so get() yields null for omitted keys. Any exception, such as a missing asset, a parse
	 * error or a runtime error while reading nodes, discards the partial map and returns the
	 * defaults.
	 */
	public GameKeyMap getGameKeyMap(Context context) {
		GameKeyMap gameKeyMap = new GameKeyMap();
		InputStream is = null;
		try {
			if(PluginResourceHelper.getHostResources() != null) {
				is = PluginResourceHelper.getHostResources().getAssets().open(PATH);
			} else {
				is = context.getAssets().open(PATH);
			}
			if(is != null) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder documentBuilder = factory.newDocumentBuilder();
				Document document = documentBuilder.parse(is);
				Element rootElement = document.getDocumentElement();
				NodeList keyInfo = rootElement.getElementsByTagName(KEY_INFO);
				// Every KeyInfo element anywhere under the root is scanned; when two children name
				// the same key, the later one overwrites the earlier value.
				for(int j=0; j<keyInfo.getLength(); j++) {
					Node node = keyInfo.item(j);
					NodeList children = node.getChildNodes();
					// Children include whitespace text nodes; their name is #text, which matches
					// no key and is skipped.
					for(int k=0; k<children.getLength(); k++) {
						Node item = children.item(k);
						String nodeName = item.getNodeName();
						// A child matches when its tag equals the key's toString() text, ignoring
						// case, so <l1>Jump</l1> maps L1 to Jump if L1.toString() is L1. An empty
						// element such as <l1/> has no first child, so the call throws and the
						// whole result falls back to defaults.
						if(GameKey.L1.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.L1, item.getFirstChild().getNodeValue());
						if(GameKey.L2.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.L2, item.getFirstChild().getNodeValue());
						if(GameKey.L3.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.L3, item.getFirstChild().getNodeValue());
						if(GameKey.L4.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.L4, item.getFirstChild().getNodeValue());
						if(GameKey.LB.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.LB, item.getFirstChild().getNodeValue());
						if(GameKey.RB.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.RB, item.getFirstChild().getNodeValue());
						if(GameKey.R1.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.R1, item.getFirstChild().getNodeValue());
						if(GameKey.R2.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.R2, item.getFirstChild().getNodeValue());
						if(GameKey.R3.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.R3, item.getFirstChild().getNodeValue());
						if(GameKey.A.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.A, item.getFirstChild().getNodeValue());
						if(GameKey.B.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.B, item.getFirstChild().getNodeValue());
						if(GameKey.X.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.X, item.getFirstChild().getNodeValue());
						if(GameKey.Y.toString().equalsIgnoreCase(nodeName))
							gameKeyMap.put(GameKey.Y, item.getFirstChild().getNodeValue());	
					}	
				}
				// The finally block still closes the stream before this return completes.
				return gameKeyMap;
			}	
		} catch (IOException e) {
			GameLog.logDebug(this, e.toString(), true);
		} catch (SAXException e) {
			GameLog.logDebug(this, e.toString(), true);
		} catch (ParserConfigurationException e) {
			GameLog.logDebug(this, e.toString(), true);
		} catch (Exception e){
			GameLog.logDebug(this, e.toString(), true);
		} finally {
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					GameLog.logDebug(this, e.toString(), true);
				}
			}
		}
		// Reached only after an exception or a null stream; the defaults replace whatever was
		// parsed.
		gameKeyMap = getDefGameKeyMap(context);
		return gameKeyMap;
	}
}
