/*
 * Holds one question-and-answer pair and also builds the fixed FAQ list. getFaqItems ignores the
 * instance's own fields and creates a new list of three entries on every call, so a caller may
 * change its list without affecting later calls. The no-arg constructor leaves both fields null,
 * so both getters then return null.
 */
package app.story;

import java.util.ArrayList;
import java.util.List;

public final class FaqItem {

    private String question;
    private String answer;

    public FaqItem() {
    }

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public final String getAnswer() {
        return answer;
    }

    public final String getQuestion() {
        return question;
    }

    public final List<FaqItem> getFaqItems() {
        List<FaqItem> faqItems = new ArrayList<>();
        faqItems.add(new FaqItem("Have some issue with content ?",
                "All of the content searched and copied from publicly enable domains,if you have any problem please feel free to contact me on support@mail.example"));
        faqItems.add(new FaqItem("Story share is not working properly or some text missing while sharing story?",
                "There are share text limit by android system. You can use 'Copy' option to send full story to friends"));
        faqItems.add(new FaqItem("Translated english story have grammatical mistakes someplace ?",
                "Hindi stories translated by third party translator so there may be some chances of grammatical mistakes."));
        return faqItems;
    }
}
