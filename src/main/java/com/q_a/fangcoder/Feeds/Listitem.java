/*
 * Holds one feed row as FeedFragment.retrieveData parses it from the server's JSON; all fields are
 * private and set only by the constructor, so a row is replaced, never edited.
 */
package com.q_a.fangcoder.Feeds;

public class Listitem {

    private String id, question, answer, q_us, a_us, q_na, a_na, currtime, visit;
    private Integer likes, anscount;


    /**
     * Parameter order differs from the field declarations: likes comes before currtime and
     * anscount before visit, matching the call in FeedFragment.retrieveData.
     */
    public Listitem(String id, String question, String answer, String q_us, String a_us, String q_na, String a_na,
                    Integer likes,  String currtime, Integer anscount, String visit) {

        this.id = id;
        this.question = question;
        this.answer = answer;
        this.q_us = q_us;
        this.a_us = a_us;
        this.q_na = q_na;
        this.a_na = a_na;
        this.likes = likes;
        this.currtime = currtime;
        this.anscount = anscount;
        this.visit = visit;

    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQ_us() {
        return q_us;
    }

    public String getA_us() {
        return a_us;
    }

    public String getQ_na() {
        return q_na;
    }

    public String getA_na() {
        return a_na;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getCurrtime() {
        return currtime;
    }

    public Integer getAnscount() {
        return anscount;
    }
    public String getVisit()
    {
        return visit;
    }
}
