package quadarel.model;

import java.io.Serializable;

/**
 * A chat reply. The chat socket's frames and the reply screen use code and text (CODE_*); the
 * voice chat calls (chatVoiceToVoice, firstVoice) answer with question, answer, firstSentence and
 * sentenceId.
 */
public class ChatResult implements Serializable {
    private transient int code;
    private transient String text;
    private String question;
    private String answer;
    private String firstSentence;
    private String sentenceId;

    /** Frame code of the last frame of a reply (also the envelope's success code). */
    public static final int CODE_FINISHED = 0;
    /** Frame code of a reply chunk; the text so far follows. */
    public static final int CODE_STREAMING = 1;
    /** Frame code: the user sends faster than the server answers. */
    public static final int CODE_TOO_FAST = 2;
    /** No chunk has arrived yet. */
    public static final int CODE_LOADING = -2;
    /** The socket failed or the reply timed out. */
    public static final int CODE_ERROR = -1;

    public ChatResult() {
    }

    public ChatResult(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public String getFirstSentence() {
        return firstSentence;
    }

    public void setFirstSentence(String firstSentence) {
        this.firstSentence = firstSentence;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }
}
