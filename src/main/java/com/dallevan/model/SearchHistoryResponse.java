/*
 * Models a search-history reply. On top of the inherited status fields, a "response" list groups
 * entries into Response items. Each Response holds a date, a total and a list of Record items, and
 * each Record carries a question, its translated text and a creation time.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHistoryResponse extends ResponseStatus {

	@Expose
	@SerializedName("response")
	private List<Response> response;

	/**
	 * Returns the grouped "response" list as stored; it is null when that key is absent.
	 */
	public List<Response> getUserDetails() {
		return response;
	}


	@SuppressWarnings("unused")
	public class Record {
		/**
		 * A primitive, so a missing "id" leaves 0.
		 */
		@Expose
		@SerializedName("id")
		private int id;
		@Expose
		@SerializedName("question")
		private String question;
		@Expose
		@SerializedName("translated_text")
		private String translatedText;

		/**
		 * Kept as the raw string from the reply; no date parsing happens here.
		 */
		@Expose
		@SerializedName("created_at")
		private String createdAt;

		public int getID() {
			return id;
		}

		public void setID(int value) {
			this.id = value;
		}

		public String getQuestion() {
			return question;
		}

		public void setQuestion(String value) {
			this.question = value;
		}

		public String getTranslatedText() {
			return translatedText;
		}

		public void setTranslatedText(String value) {
			this.translatedText = value;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public void setCreatedAt(String value) {
			this.createdAt = value;
		}
	}

	@SuppressWarnings("unused")
	public class Response {
		@Expose
		@SerializedName("records")
		private List<Record> records;
		@Expose
		@SerializedName("date")
		private String date;
		/**
		 * A primitive, so it reads 0 when "total" is missing instead of null.
		 */
		@Expose
		@SerializedName("total")
		private long total;

		public String getDate() {
			return date;
		}

		public void setDate(String value) {
			this.date = value;
		}

		public long getTotal() {
			return total;
		}

		public void setTotal(long value) {
			this.total = value;
		}

		public List<Record> getRecords() {
			return records;
		}

		public void setRecords(List<Record> value) {
			this.records = value;
		}
	}
}
