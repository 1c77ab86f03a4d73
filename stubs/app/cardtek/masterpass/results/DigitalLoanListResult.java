/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.results;

import com.mirovia.BankItem;

import java.util.List;

/** The banks that offer a loan for a purchase; the app asks for none, so no one reads them. */
public class DigitalLoanListResult {
    public void setRefNo(String refNo) {
    }

    public void setBanks(List<BankItem> banks) {
    }
}
