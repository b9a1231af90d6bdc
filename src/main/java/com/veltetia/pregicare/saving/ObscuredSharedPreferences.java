package com.veltetia.pregicare.saving;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * A named SharedPreferences file whose values are not kept as plain text. Each value is written
 * as a string: its UTF-8 bytes XOR'd with a key made from the package name, then Base64. Reading
 * reverses that, so values come back as they were put. A key never put returns the given default
 * itself.
 */
public class ObscuredSharedPreferences {

	private final SharedPreferences delegate;
	private final byte[] secret;

	private ObscuredSharedPreferences(SharedPreferences delegate, byte[] secret) {
		this.delegate = delegate;
		this.secret = secret;
	}

	public static ObscuredSharedPreferences getPrefs(Context context, String name, int mode) {
		return new ObscuredSharedPreferences(context.getSharedPreferences(name, mode),
				context.getPackageName().getBytes(StandardCharsets.UTF_8));
	}

	public Editor edit() {
		return new Editor(delegate.edit());
	}

	public int getInt(String key, int defValue) {
		String value = delegate.getString(key, null);
		return value == null ? defValue : Integer.parseInt(reveal(value));
	}

	public boolean getBoolean(String key, boolean defValue) {
		String value = delegate.getString(key, null);
		return value == null ? defValue : Boolean.parseBoolean(reveal(value));
	}

	public String getString(String key, String defValue) {
		String value = delegate.getString(key, null);
		return value == null ? defValue : reveal(value);
	}

	public float getFloat(String key, float defValue) {
		String value = delegate.getString(key, null);
		return value == null ? defValue : Float.parseFloat(reveal(value));
	}

	private byte[] xor(byte[] bytes) {
		byte[] out = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			out[i] = (byte) (bytes[i] ^ secret[i % secret.length]);
		}
		return out;
	}

	private String obscure(String value) {
		return Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	private String reveal(String value) {
		return new String(xor(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
	}

	public class Editor {

		private final SharedPreferences.Editor editor;

		private Editor(SharedPreferences.Editor editor) {
			this.editor = editor;
		}

		public Editor putInt(String key, int value) {
			editor.putString(key, obscure(String.valueOf(value)));
			return this;
		}

		public Editor putBoolean(String key, boolean value) {
			editor.putString(key, obscure(String.valueOf(value)));
			return this;
		}

		public Editor putString(String key, String value) {
			editor.putString(key, obscure(value));
			return this;
		}

		public Editor putFloat(String key, float value) {
			editor.putString(key, obscure(String.valueOf(value)));
			return this;
		}

		public boolean commit() {
			return editor.commit();
		}
	}
}
