/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

import com.mirovia.BankItem;

import java.util.List;

/** The banks that offer a loan for a purchase. */
public class DigitalLoanListResult {
    private String refNo;
    private List<BankItem> banks;

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setBanks(List<BankItem> banks) {
        this.banks = banks;
    }
}
