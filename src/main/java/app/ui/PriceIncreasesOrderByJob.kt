/*
 * Inserts the PRICE_INCREASES_ORDER_BY system parameter with the value "1", catching and dropping
 * any Exception the insert throws.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class PriceIncreasesOrderByJob(
    private val repository: PriceIncreasesViewModel
){
    suspend operator fun invoke(){
        try {
            repository.systemParameters.insertSystemParameter(SystemParameter("PRICE_INCREASES_ORDER_BY",
                1.toString())
            )
        }
        catch(e: Exception){
        }
    }
}
