/*
 * Plain holder with a getter and setter per column; no checks or conversions are made.
 */
package com.veltetia.pregicare.vo;

/**
 * One row of the Digest table: a question and its answer within a category.
 */
public class DailyDigestVo {
    /**
     * Package-private, so classes in this package can also read and set the fields directly. Ids
     * are kept as text, not numbers.
     */
    String category_id;
    String subject;
    String question_id;
    String question;
    String answer;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
