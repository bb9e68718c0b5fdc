/*
 * Holds a currency label from Labels.Currency together with a BigDecimal balance; the balance
 * stays null until setBm is called.
 */
package tai.mengzhu.circle.entity;

import java.math.BigDecimal;

import tai.mengzhu.circle.store.Labels;

public class Namemolde {
    /**
     * Read and written only through getBm and setBm.
     */
    private BigDecimal balance;
    private Labels.Currency name;

    public Namemolde(Labels.Currency name) {
        this.name = name;
    }

    public BigDecimal getBm() {
        return balance;
    }

    public Labels.Currency getName() {
        return name;
    }

    public void setBm(BigDecimal balance) {
        this.balance = balance;
    }

    public void setName(Labels.Currency name) {
        this.name = name;
    }
}
